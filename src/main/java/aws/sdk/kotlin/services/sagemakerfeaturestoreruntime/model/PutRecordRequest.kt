package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * No field is required when building, so featureGroupName, record, targetStores and ttlDuration
 * may all be null.
 */
public class PutRecordRequest private constructor(builder: Builder) {
    /**
     * The name of the feature group that you want to insert the record.
     */
    public val featureGroupName: kotlin.String? = builder.featureGroupName

    /**
     * List of FeatureValues to be inserted.
     */
    public val record: List<FeatureValue>? = builder.record

    /**
     * List to select target stores for PutRecord.
     */
    public val targetStores: List<TargetStore>? = builder.targetStores

    /**
     * Time to live duration, where the record is hard deleted after the expiration time is reached.
     */
    public val ttlDuration: TtlDuration? = builder.ttlDuration

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PutRecordRequest = Builder().apply(block).build()
    }

    /**
     * The record and targetStores lists print through their own toString, which includes every
     * element.
     */
    override fun toString(): String = buildString {
        append("PutRecordRequest(")
        append("featureGroupName=$featureGroupName,")
        append("record=$record,")
        append("targetStores=$targetStores,")
        append("ttlDuration=$ttlDuration")
        append(")")
    }

    /**
     * equals compares the same four fields. A field added to one and not the other lets equal
     * requests hash differently.
     */
    override fun hashCode(): Int {
        var result = featureGroupName?.hashCode() ?: 0
        result = 31 * result + (record?.hashCode() ?: 0)
        result = 31 * result + (targetStores?.hashCode() ?: 0)
        result = 31 * result + (ttlDuration?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PutRecordRequest

        if (featureGroupName != other.featureGroupName) return false
        if (record != other.record) return false
        if (targetStores != other.targetStores) return false
        if (ttlDuration != other.ttlDuration) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PutRecordRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The name of the feature group that you want to insert the record.
         */
        public var featureGroupName: kotlin.String? = null

        /**
         * List of FeatureValues to be inserted.
         */
        public var record: List<FeatureValue>? = null

        /**
         * List to select target stores for PutRecord.
         */
        public var targetStores: List<TargetStore>? = null

        /**
         * Time to live duration, where the record is hard deleted after the expiration time is reached.
         */
        public var ttlDuration: TtlDuration? = null

        @PublishedApi
        internal constructor()

        // Lists are assigned by reference, so a copy shares the record and targetStores instances
        // with the original.
        @PublishedApi
        internal constructor(x: PutRecordRequest) : this() {
            this.featureGroupName = x.featureGroupName
            this.record = x.record
            this.targetStores = x.targetStores
            this.ttlDuration = x.ttlDuration
        }

        // @PublishedApi lets the public inline copy call this internal function.
        @PublishedApi
        internal fun build(): PutRecordRequest = PutRecordRequest(this)

        /**
         * Time to live duration, where the record is hard deleted after the expiration time is reached.
         */
        public fun ttlDuration(block: TtlDuration.Builder.() -> Unit) {
            // Builds a new TtlDuration from the block and replaces any value set earlier on this
            // builder.
            ttlDuration = TtlDuration.invoke(block)
        }

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
