/*
 * One record returned by a batch get. It holds the feature group and record identifier the record
 * belongs to and its feature values. expiresAt is kept as a raw string and is never parsed. All
 * four fields are nullable copies of the Builder's properties. The companion invoke configures a
 * new Builder through a block and builds it, and correctErrors returns the Builder unchanged.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchGetRecordResultDetail private constructor(builder: Builder) {
    public val expiresAt: kotlin.String? = builder.expiresAt
    public val featureGroupName: kotlin.String? = builder.featureGroupName
    public val record: List<FeatureValue>? = builder.record
    public val recordIdentifierValueAsString: kotlin.String? = builder.recordIdentifierValueAsString

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): BatchGetRecordResultDetail = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var expiresAt: kotlin.String? = null
        public var featureGroupName: kotlin.String? = null
        public var record: List<FeatureValue>? = null
        public var recordIdentifierValueAsString: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchGetRecordResultDetail = BatchGetRecordResultDetail(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
