/*
 * Time-unit enum from Seconds to Weeks whose wire string is the constant's name. fromValue uses
 * valueOf, so an unknown or differently cased string throws IllegalArgumentException.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

public enum class TtlDurationUnit {
    Seconds, Minutes, Hours, Days, Weeks;

    /** The wire string. */
    public val value: kotlin.String get() = name

    public companion object {
        public fun fromValue(value: kotlin.String): TtlDurationUnit = valueOf(value)
    }
}
