/*
 * Models a response with no fields, so every instance of the same runtime class is
 * interchangeable. The companion invoke applies the DSL block to a fresh, stateless Builder, and
 * build then passes that Builder to the private constructor, which reads nothing from it.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteRecordResponse private constructor(builder: Builder) {
    override fun toString(): String = buildString {
        append("DeleteRecordResponse(")
        append(")")
    }

    /**
     * Hashes only the class, which matches equals treating every same-class instance as equal.
     */
    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeleteRecordResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteRecordResponse) : this()

        @PublishedApi
        internal fun build(): DeleteRecordResponse = DeleteRecordResponse(this)

        /**
         * There are no fields to adjust, so it returns the same builder unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
