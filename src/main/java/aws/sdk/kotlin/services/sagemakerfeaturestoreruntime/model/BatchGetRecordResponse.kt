/*
 * Result of a batch get, held in three independent nullable lists: record details, per-identifier
 * errors, and identifiers returned as unprocessed. Any of the lists may be null. Values are taken
 * from the Builder at construction, and the companion invoke runs a configuration block on a new
 * Builder before building it.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchGetRecordResponse private constructor(builder: Builder) {
    public val errors: List<BatchGetRecordError>? = builder.errors
    public val records: List<BatchGetRecordResultDetail>? = builder.records
    public val unprocessedIdentifiers: List<BatchGetRecordIdentifier>? = builder.unprocessedIdentifiers

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): BatchGetRecordResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var errors: List<BatchGetRecordError>? = null
        public var records: List<BatchGetRecordResultDetail>? = null
        public var unprocessedIdentifiers: List<BatchGetRecordIdentifier>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchGetRecordResponse = BatchGetRecordResponse(this)
    }
}
