/*
 * Immutable response model holding a pagination token and a list of record identifiers, built only
 * through the nested Builder. Callers create one with the companion invoke DSL, or derive a
 * changed instance with copy, which seeds a Builder from this instance before applying the block.
 * Equality, hashing and the string form all cover both fields.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListRecordsResponse private constructor(builder: Builder) {
    /**
     * A token used to resume pagination of the ListResponse list.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    /**
     * A list of Records.
     */
    public val recordIdentifiers: List<kotlin.String>? = builder.recordIdentifiers

    public companion object {
        /**
         * The Builder starts with both fields null, so any field the block leaves unset stays
         * null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListRecordsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListRecordsResponse(")
        append("nextToken=$nextToken,")
        append("recordIdentifiers=$recordIdentifiers")
        append(")")
    }

    override fun hashCode(): Int {
        var result = nextToken?.hashCode() ?: 0
        // Null fields hash as 0; with both null the result is 31 * 0 + 0 = 0.
        result = 31 * result + (recordIdentifiers?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListRecordsResponse

        if (nextToken != other.nextToken) return false
        // List equality compares elements in order, so two equal-content lists match.
        if (recordIdentifiers != other.recordIdentifiers) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListRecordsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * A token used to resume pagination of the ListResponse list.
         */
        public var nextToken: kotlin.String? = null

        /**
         * A list of Records.
         */
        public var recordIdentifiers: List<kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListRecordsResponse) : this() {
            this.nextToken = x.nextToken
            // The list reference is assigned as-is, so copy shares the same list object with the
            // original.
            this.recordIdentifiers = x.recordIdentifiers
        }

        @PublishedApi
        internal fun build(): ListRecordsResponse = ListRecordsResponse(this)

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
