// Stand-in for the client runtime this project imports, written from this project's calls.
package aws.sdk.kotlin.runtime.endpoint.internal

import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint

class EndpointDefinition(val hostname: String, val protocols: List<String>, val signatureVersions: List<String> = emptyList())

class Partition(
    val id: String,
    val regionRegex: Regex,
    partitionEndpoint: String,
    isRegionalized: Boolean,
    val defaults: EndpointDefinition,
    val endpoints: Map<String, EndpointDefinition>,
)

/** The first partition that names the region or whose pattern matches it, or null where none does. */
fun resolveEndpoint(partitions: List<Partition>, region: String): AwsEndpoint? {
    val partition = partitions.firstOrNull { region in it.endpoints || it.regionRegex.matches(region) } ?: return null
    val definition = partition.endpoints[region] ?: partition.defaults
    val hostname = definition.hostname.replace("{region}", region)
    return AwsEndpoint("${definition.protocols.first()}://$hostname", definition.signatureVersions.firstOrNull())
}
