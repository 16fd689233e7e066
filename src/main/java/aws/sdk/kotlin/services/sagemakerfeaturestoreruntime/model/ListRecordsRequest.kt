package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable once built. Every field is nullable and build() validates none of them, so a request
 * with no feature group name still constructs.
 */
public class ListRecordsRequest private constructor(builder: Builder) {
    /**
     * The name or Amazon Resource Name (ARN) of the feature group.
     */
    public val featureGroupName: kotlin.String? = builder.featureGroupName

    /**
     * A parameter to include `SoftDelete` records in a `ListRecords` operation.
     */
    public val includeSoftDeletedRecords: kotlin.Boolean? = builder.includeSoftDeletedRecords

    /**
     * The maximum number of Records to list.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * A token to resume pagination of ListRecords results.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        /**
         * The block runs on a fresh builder whose fields all start as null, so any field the block
         * does not set stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListRecordsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListRecordsRequest(")
        append("featureGroupName=$featureGroupName,")
        append("includeSoftDeletedRecords=$includeSoftDeletedRecords,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    /**
     * A null field counts as 0 and each step multiplies by 31. Keep the field order and field set
     * in step with equals. With only maxResults = 10 set, the result is 310.
     */
    override fun hashCode(): Int {
        var result = featureGroupName?.hashCode() ?: 0
        result = 31 * result + (includeSoftDeletedRecords?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListRecordsRequest

        if (featureGroupName != other.featureGroupName) return false
        if (includeSoftDeletedRecords != other.includeSoftDeletedRecords) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * The block runs after the builder is filled from this instance, so it overrides only the
     * fields it assigns.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListRecordsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The name or Amazon Resource Name (ARN) of the feature group.
         */
        public var featureGroupName: kotlin.String? = null

        /**
         * A parameter to include `SoftDelete` records in a `ListRecords` operation.
         */
        public var includeSoftDeletedRecords: kotlin.Boolean? = null

        /**
         * The maximum number of Records to list.
         */
        public var maxResults: kotlin.Int? = null

        /**
         * A token to resume pagination of ListRecords results.
         */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Must stay @PublishedApi because the public inline copy calls it.
        @PublishedApi
        internal constructor(x: ListRecordsRequest) : this() {
            this.featureGroupName = x.featureGroupName
            this.includeSoftDeletedRecords = x.includeSoftDeletedRecords
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListRecordsRequest = ListRecordsRequest(this)

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
