/*
 * Resolves a region name to a feature store runtime endpoint by matching it against a fixed list
 * of partitions. Each partition carries a region pattern and an https hostname template signed
 * with v4. The service argument is not used in the lookup.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.internal

import aws.sdk.kotlin.runtime.ClientException
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.runtime.endpoint.internal.EndpointDefinition
import aws.sdk.kotlin.runtime.endpoint.internal.Partition
import aws.sdk.kotlin.runtime.endpoint.internal.resolveEndpoint

class DefaultEndpointResolver : AwsEndpointResolver {
    /**
     * A null result from resolveEndpoint becomes a ClientException naming the region, so callers
     * get an endpoint or an exception, never null.
     */
    override suspend fun resolve(service: String, region: String): AwsEndpoint =
        resolveEndpoint(servicePartitions, region) ?: throw ClientException("unable to resolve endpoint for region: $region")
}

/**
 * Region patterns use \w+, which cannot match a hyphen. So "us-iso-east-1" fails the aws pattern,
 * since "iso-east" has a hyphen, but matches aws-iso, while "cn-north-1" matches only aws-cn.
 */
internal val servicePartitions: List<Partition> = listOf(
    Partition("aws", Regex("^(us|eu|ap|sa|ca|me|af)\\-\\w+\\-\\d+$"), "", true, EndpointDefinition("featurestore-runtime.sagemaker.{region}.amazonaws.com", listOf("https"), signatureVersions = listOf("v4")), emptyMap()),
    Partition("aws-cn", Regex("^cn\\-\\w+\\-\\d+$"), "", true, EndpointDefinition("featurestore-runtime.sagemaker.{region}.amazonaws.com.cn", listOf("https"), signatureVersions = listOf("v4")), emptyMap()),
    Partition("aws-iso", Regex("^us\\-iso\\-\\w+\\-\\d+$"), "", true, EndpointDefinition("featurestore-runtime.sagemaker.{region}.c2s.ic.gov", listOf("https"), signatureVersions = listOf("v4")), emptyMap()),
    Partition("aws-iso-b", Regex("^us\\-isob\\-\\w+\\-\\d+$"), "", true, EndpointDefinition("featurestore-runtime.sagemaker.{region}.sc2s.sgov.gov", listOf("https"), signatureVersions = listOf("v4")), emptyMap()),
    Partition("aws-us-gov", Regex("^us\\-gov\\-\\w+\\-\\d+$"), "", true, EndpointDefinition("featurestore-runtime.sagemaker.{region}.amazonaws.com", listOf("https"), signatureVersions = listOf("v4")), emptyMap())
)
