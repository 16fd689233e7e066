/*
 * Enum of store choices whose wire string is the constant's name. fromValue maps back with
 * valueOf, so any other string throws IllegalArgumentException.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

public enum class TargetStore {
    OnlineStore, OfflineStore;

    /** The wire string. */
    public val value: kotlin.String get() = name

    public companion object {
        public fun fromValue(value: kotlin.String): TargetStore = valueOf(value)
    }
}
