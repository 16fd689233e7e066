/*
 * Turns an error response into an InternalFailure. It reads the whole body and, when a body is
 * present, takes its Message through deserializeErrorMessage. A null body leaves the message null.
 * The response status and headers are not consulted.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.InternalFailure
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InternalFailureDeserializer: HttpDeserialize<InternalFailure> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InternalFailure {
        val builder = InternalFailure.Builder()
        response.body.readAll()?.let { builder.message = deserializeErrorMessage(it) }
        return builder.build()
    }
}
