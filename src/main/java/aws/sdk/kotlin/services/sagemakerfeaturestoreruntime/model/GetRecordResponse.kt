/*
 * Result of a single-record get. It holds the feature values and expiresAt as an unparsed string,
 * and either may be null when the reply lacks it. The example prints expiresAt and then each
 * FeatureValue, and a null record prints nothing.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetRecordResponse private constructor(builder: Builder) {
    public val expiresAt: kotlin.String? = builder.expiresAt
    public val record: List<FeatureValue>? = builder.record

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetRecordResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var expiresAt: kotlin.String? = null
        public var record: List<FeatureValue>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetRecordResponse = GetRecordResponse(this)
    }
}
