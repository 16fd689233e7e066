// Stand-in for the client runtime this project imports, written from this project's calls.
package aws.sdk.kotlin.runtime.endpoint

data class AwsEndpoint(val url: String, val signatureVersion: String?)

interface AwsEndpointResolver {
    suspend fun resolve(service: String, region: String): AwsEndpoint
}
