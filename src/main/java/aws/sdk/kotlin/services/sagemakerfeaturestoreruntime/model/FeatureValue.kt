/*
 * Pairs a feature name with its value, which is held as a string. Equality is value-based, so
 * lists of FeatureValue compare element by element, and tests rely on this. toString, hashCode and
 * equals use exactly these two fields, and instances are made through the companion invoke and a
 * Builder.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class FeatureValue private constructor(builder: Builder) {
    public val featureName: kotlin.String? = builder.featureName
    public val valueAsString: kotlin.String? = builder.valueAsString

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): FeatureValue = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FeatureValue(")
        append("featureName=$featureName,")
        append("valueAsString=$valueAsString")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so both fields null gives a hash of 0.
        var result = featureName?.hashCode() ?: 0
        // For example, featureName "a" and a null value give 31 times the hash of "a", plus 0.
        result = 31 * result + (valueAsString?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Returns false for null and for any object whose runtime class differs, before the cast
        // below.
        if (javaClass != other?.javaClass) return false

        other as FeatureValue

        if (featureName != other.featureName) return false
        if (valueAsString != other.valueAsString) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var featureName: kotlin.String? = null
        public var valueAsString: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FeatureValue = FeatureValue(this)
    }
}
