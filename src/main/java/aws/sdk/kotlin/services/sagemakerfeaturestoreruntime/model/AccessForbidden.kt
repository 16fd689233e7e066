/*
 * Defines a service exception that carries only an optional message. It is created through a
 * Builder whose constructor is internal, and correctErrors hands back the same Builder unchanged.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AccessForbidden private constructor(builder: Builder) : SageMakerFeatureStoreRuntimeException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AccessForbidden = AccessForbidden(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
