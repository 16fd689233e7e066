/*
 * Request for a single record. It holds the feature group name, the record identifier as a string,
 * an optional list of feature names and the ExpirationTimeResponse flag. All four fields are
 * nullable. build copies them from the Builder through the private constructor, and the companion
 * invoke is the public way to create a request. The example passes an empty list as is rather than
 * null.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetRecordRequest private constructor(builder: Builder) {
    public val expirationTimeResponse: ExpirationTimeResponse? = builder.expirationTimeResponse
    public val featureGroupName: kotlin.String? = builder.featureGroupName
    public val featureNames: List<kotlin.String>? = builder.featureNames
    public val recordIdentifierValueAsString: kotlin.String? = builder.recordIdentifierValueAsString

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetRecordRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var expirationTimeResponse: ExpirationTimeResponse? = null
        public var featureGroupName: kotlin.String? = null
        public var featureNames: List<kotlin.String>? = null
        public var recordIdentifierValueAsString: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetRecordRequest = GetRecordRequest(this)
    }
}
