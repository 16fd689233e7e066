/*
 * Service exception that carries only an optional message, which goes to the base constructor. The
 * internal Builder creates it, and its response deserializer fills the message from the body.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InternalFailure private constructor(builder: Builder) : SageMakerFeatureStoreRuntimeException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalFailure = InternalFailure(this)
    }
}
