/*
 * Holds a response that has no fields: it prints as PutRecordResponse() and compares equal to any
 * instance of the same class. It is built only through the companion invoke, which runs the DSL
 * block on an empty Builder and then calls build.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutRecordResponse private constructor(builder: Builder) {
    override fun toString(): String = buildString {
        append("PutRecordResponse(")
        append(")")
    }

    override fun hashCode(): Int = this::class.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This compares runtime classes, so null or any other class fails here. With no fields
        // left to compare, any pair that gets past it is equal.
        if (javaClass != other?.javaClass) return false

        return true
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): PutRecordResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutRecordResponse) : this()

        @PublishedApi
        internal fun build(): PutRecordResponse = PutRecordResponse(this)

        /**
         * It returns this builder untouched, since there is no field to check.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
