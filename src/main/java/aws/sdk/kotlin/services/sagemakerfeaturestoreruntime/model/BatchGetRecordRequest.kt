/*
 * Request for a batch get: a list of per-group identifiers and an optional ExpirationTimeResponse
 * flag. Both fields are nullable. build passes the Builder to the private constructor, which
 * copies the two properties. This Builder has no correctErrors step, and the companion invoke is
 * the public way to create a request.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchGetRecordRequest private constructor(builder: Builder) {
    public val expirationTimeResponse: ExpirationTimeResponse? = builder.expirationTimeResponse
    public val identifiers: List<BatchGetRecordIdentifier>? = builder.identifiers

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): BatchGetRecordRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var expirationTimeResponse: ExpirationTimeResponse? = null
        public var identifiers: List<BatchGetRecordIdentifier>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BatchGetRecordRequest = BatchGetRecordRequest(this)
    }
}
