/*
 * Two-state flag enum whose wire string is the constant's own name, Enabled or Disabled.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

public enum class ExpirationTimeResponse {
    Enabled, Disabled;

    /** The wire string. */
    public val value: kotlin.String get() = name
}
