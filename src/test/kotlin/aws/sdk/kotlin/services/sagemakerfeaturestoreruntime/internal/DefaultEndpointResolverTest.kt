/*
 * Tests DefaultEndpointResolver. Each sample region must resolve to an https URL made of
 * featurestore-runtime.sagemaker plus a partition-specific host, signed with v4. An unmatched
 * region must throw ClientException with a fixed message. The second test also reads
 * servicePartitions directly and takes the first partition whose regionRegex matches the whole
 * region string.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.internal

import aws.sdk.kotlin.runtime.ClientException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DefaultEndpointResolverTest {
    @Test
    fun `resolves the endpoint of each partition`() = runBlocking {
        val hosts = mapOf(
            "us-east-1" to "us-east-1.amazonaws.com",
            "eu-west-3" to "eu-west-3.amazonaws.com",
            "cn-north-1" to "cn-north-1.amazonaws.com.cn",
            "us-gov-west-1" to "us-gov-west-1.amazonaws.com",
            "us-iso-east-1" to "us-iso-east-1.c2s.ic.gov",
            "us-isob-east-1" to "us-isob-east-1.sc2s.sgov.gov",
        )
        for ((region, host) in hosts) {
            // The service argument is "any", yet the URL must still begin with
            // featurestore-runtime, so the host checked here does not depend on that argument.
            val endpoint = DefaultEndpointResolver().resolve("any", region)
            assertEquals("https://featurestore-runtime.sagemaker.$host", endpoint.url)
            assertEquals("v4", endpoint.signatureVersion)
        }
    }

    @Test
    fun `a region must match a whole pattern, and none matching throws`() = runBlocking {
        // first keeps list order and throws NoSuchElementException when nothing matches. The two
        // asserts below therefore check that neither us-gov-west-1 nor us-iso-east-1 is claimed by
        // an earlier partition.
        fun partitionOf(region: String) = servicePartitions.first { it.regionRegex.matches(region) }.id
        assertEquals("aws-us-gov", partitionOf("us-gov-west-1"))
        assertEquals("aws-iso", partitionOf("us-iso-east-1"))
        val e = assertFailsWith<ClientException> { DefaultEndpointResolver().resolve("any", "moon-1") }
        assertEquals("unable to resolve endpoint for region: moon-1", e.message)
    }
}
