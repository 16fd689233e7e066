/*
 * Produces a ServiceUnavailable from an error response. It reads the entire body and, if one
 * exists, parses its Message via deserializeErrorMessage. With no body the message is null. Status
 * code and headers are ignored.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.ServiceUnavailable
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ServiceUnavailableDeserializer: HttpDeserialize<ServiceUnavailable> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ServiceUnavailable {
        val builder = ServiceUnavailable.Builder()
        response.body.readAll()?.let { builder.message = deserializeErrorMessage(it) }
        return builder.build()
    }
}
