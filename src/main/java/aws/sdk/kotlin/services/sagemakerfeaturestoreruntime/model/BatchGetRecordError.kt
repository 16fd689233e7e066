/*
 * Holds one failure reported for a batch get: an error code and message, plus the feature group
 * and record identifier the failure concerns. All four fields are nullable and are read from the
 * Builder once, at construction. Instances come from the companion invoke, which applies a
 * configuration block to a new Builder and then builds it. correctErrors returns the Builder as it
 * is.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchGetRecordError private constructor(builder: Builder) {
    public val errorCode: kotlin.String? = builder.errorCode
    public val errorMessage: kotlin.String? = builder.errorMessage
    public val featureGroupName: kotlin.String? = builder.featureGroupName
    public val recordIdentifierValueAsString: kotlin.String? = builder.recordIdentifierValueAsString

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): BatchGetRecordError = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var errorCode: kotlin.String? = null
        public var errorMessage: kotlin.String? = null
        public var featureGroupName: kotlin.String? = null
        public var recordIdentifierValueAsString: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchGetRecordError = BatchGetRecordError(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
