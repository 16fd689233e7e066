package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.internal

import aws.sdk.kotlin.runtime.ClientException
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.runtime.endpoint.internal.resolveEndpoint

class DefaultEndpointResolver : AwsEndpointResolver {
    /**
     * The service argument is not used; only region selects a partition, and an unmatched region
     * throws ClientException.
     */
    override suspend fun resolve(service: String, region: String): AwsEndpoint =
        resolveEndpoint(servicePartitions, region) ?: throw ClientException("unable to resolve endpoint for region: $region")
}
