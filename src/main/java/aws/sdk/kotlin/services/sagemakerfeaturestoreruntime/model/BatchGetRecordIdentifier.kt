/*
 * Names one feature group, the record identifier strings to fetch from it and, optionally, a list
 * of feature names, forming one entry of a batch get request. Each field is copied from the
 * Builder when the object is built, so reassigning a Builder property afterwards does not change
 * an instance that already exists. The identifier document serializer writes each non-null field
 * and leaves null ones out.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchGetRecordIdentifier private constructor(builder: Builder) {
    public val featureGroupName: kotlin.String? = builder.featureGroupName
    public val featureNames: List<kotlin.String>? = builder.featureNames
    public val recordIdentifiersValueAsString: List<kotlin.String>? = builder.recordIdentifiersValueAsString

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): BatchGetRecordIdentifier = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var featureGroupName: kotlin.String? = null
        public var featureNames: List<kotlin.String>? = null
        public var recordIdentifiersValueAsString: List<kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchGetRecordIdentifier = BatchGetRecordIdentifier(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
