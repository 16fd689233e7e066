/*
 * One entry for a batch write. It names the target feature group, the feature values, the
 * TargetStore values to write to, and an optional TtlDuration. Every field is a nullable copy of
 * the Builder's property at build time. The document test reads this shape from JSON and expects a
 * null element inside Record or TargetStores to be refused.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchWriteRecordEntry private constructor(builder: Builder) {
    public val featureGroupName: kotlin.String? = builder.featureGroupName
    public val record: List<FeatureValue>? = builder.record
    public val targetStores: List<TargetStore>? = builder.targetStores
    public val ttlDuration: TtlDuration? = builder.ttlDuration

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): BatchWriteRecordEntry = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var featureGroupName: kotlin.String? = null
        public var record: List<FeatureValue>? = null
        public var targetStores: List<TargetStore>? = null
        public var ttlDuration: TtlDuration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchWriteRecordEntry = BatchWriteRecordEntry(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
