/*
 * Builds the HTTP GET request for a GetRecord call from a GetRecordRequest. The feature group name
 * becomes a path segment, and the optional request fields become query parameters, so the request
 * has no body.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.GetRecordRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetRecordOperationSerializer : HttpSerialize<GetRecordRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetRecordRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            val pathSegments = listOf(
                "FeatureGroup",
                input.featureGroupName.toString().encodeLabel(),
            )
            path = pathSegments.joinToString(separator = "/", prefix = "/")
            parameters {
                // Only fields that are set are sent. The enum is sent as its string value.
                input.expirationTimeResponse?.let { append("ExpirationTimeResponse", it.value) }
                input.featureNames?.let {
                    // An empty list adds nothing. Each name becomes a repeated parameter, so
                    // ["a","b"] gives FeatureName=a&FeatureName=b.
                    if (it.isNotEmpty()) appendAll("FeatureName", it)
                }
                input.recordIdentifierValueAsString?.let { append("RecordIdentifierValueAsString", it) }
            }
        }
        return builder
    }
}
