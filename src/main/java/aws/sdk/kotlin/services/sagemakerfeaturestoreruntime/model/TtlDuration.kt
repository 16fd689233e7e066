/*
 * Duration made of a TtlDurationUnit and an integer amount, both nullable. equals, hashCode and
 * toString cover only those two fields. Instances come from the companion invoke and a Builder.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TtlDuration private constructor(builder: Builder) {
    public val unit: TtlDurationUnit? = builder.unit
    public val value: kotlin.Int? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TtlDuration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TtlDuration(")
        append("unit=$unit,")
        append("value=$value")
        append(")")
    }

    override fun hashCode(): Int {
        var result = unit?.hashCode() ?: 0
        // The Int is added as it is instead of being hashed. For example, a null unit with value 3
        // gives 31 × 0 + 3 = 3, and a null value counts as 0.
        result = 31 * result + (value ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of another runtime class is never equal, which keeps the cast below
        // from failing.
        if (javaClass != other?.javaClass) return false

        other as TtlDuration

        if (unit != other.unit) return false
        if (value != other.value) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var unit: TtlDurationUnit? = null
        public var value: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TtlDuration = TtlDuration(this)
    }
}
