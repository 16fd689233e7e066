/*
 * Builds the HTTP request for BatchGetRecord as a POST to the fixed path /BatchGetRecord. The body
 * is the byte array produced by serializeBatchGetRecordOperationBody from the context and input.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.BatchGetRecordRequest
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde.serializeBatchGetRecordOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class BatchGetRecordOperationSerializer : HttpSerialize<BatchGetRecordRequest> {
    override suspend fun serialize(context: ExecutionContext, input: BatchGetRecordRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/BatchGetRecord"
        }
        val payload = serializeBatchGetRecordOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present on the builder untouched and adds
            // application/json only when none is set.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
