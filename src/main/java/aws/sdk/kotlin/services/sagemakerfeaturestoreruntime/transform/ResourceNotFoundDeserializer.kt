/*
 * Builds a ResourceNotFound from an error response by reading the full body and extracting Message
 * with deserializeErrorMessage. When readAll yields null, the message stays null. Only the body is
 * used.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.ResourceNotFound
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ResourceNotFoundDeserializer: HttpDeserialize<ResourceNotFound> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceNotFound {
        val builder = ResourceNotFound.Builder()
        response.body.readAll()?.let { builder.message = deserializeErrorMessage(it) }
        return builder.build()
    }
}
