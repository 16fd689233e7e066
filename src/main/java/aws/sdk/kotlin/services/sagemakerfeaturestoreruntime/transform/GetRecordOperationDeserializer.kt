package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.GetRecordResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetRecordOperationDeserializer : HttpDeserialize<GetRecordResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetRecordResponse {
        // throwGetRecordError returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwGetRecordError(context, response)

        val builder = GetRecordResponse.Builder()
        // A null body leaves every field unset, and build() then returns an empty response.
        response.body.readAll()?.let { deserializeGetRecordOperationBody(builder, it) }
        return builder.build()
    }
}
