/*
 * Tests GetRecord's serializer, which puts everything into the request line, and its deserializer,
 * which reads a JSON record or maps an error reply to an exception. It also declares reply, a
 * top-level function that BatchGetRecordTest uses as well, to build canned responses from a
 * status, an optional body and header pairs. Serialization is checked through the builder's
 * toString, which renders the method, the path and the percent-encoded query.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.AccessForbidden
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.ExpirationTimeResponse
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.GetRecordRequest
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.InternalFailure
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.ResourceNotFound
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.SageMakerFeatureStoreRuntimeException
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.ServiceUnavailable
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.ValidationError
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

/**
 * A null body becomes HttpBody.Empty, on which readAll returns null, so the deserializer sees no
 * payload at all rather than an empty string.
 */
internal fun reply(status: Int, body: String?, vararg headers: Pair<String, String>) = HttpResponse(
    HttpStatusCode(status),
    Headers().apply { putAll(headers) },
    body?.let { ByteArrayContent(it.toByteArray()) } ?: HttpBody.Empty,
)

class GetRecordTest {
    private fun requestLine(request: GetRecordRequest) =
        runBlocking { GetRecordOperationSerializer().serialize(ExecutionContext(), request).toString() }

    private fun deserialize(response: HttpResponse) =
        runBlocking { GetRecordOperationDeserializer().deserialize(ExecutionContext(), response) }

    @Test
    fun `builds the request line`() {
        val request = GetRecordRequest {
            // The slash and the space are percent-encoded as %2F and %20 in the expected path, so
            // the group name stays a single path segment.
            featureGroupName = "sales/eu 1"
            recordIdentifierValueAsString = "order-7"
            featureNames = listOf("price", "qty")
            expirationTimeResponse = ExpirationTimeResponse.Enabled
        }
        // FeatureName appears once for each list element, in list order. The expected string also
        // fixes the order in which the serializer emits the parameters.
        assertEquals(
            "GET /FeatureGroup/sales%2Feu%201?ExpirationTimeResponse=Enabled&FeatureName=price&FeatureName=qty&RecordIdentifierValueAsString=order-7",
            requestLine(request),
        )
    }

    @Test
    fun `an empty or null field adds no parameter`() {
        // An empty featureNames list and the unset optional fields add no parameters, so the
        // request line ends at the path with no "?".
        assertEquals("GET /FeatureGroup/sales", requestLine(GetRecordRequest { featureGroupName = "sales"; featureNames = emptyList() }))
    }

    @Test
    fun `reads the reply, dropping null features and unknown keys`() {
        // The null feature is dropped, and the unknown Other key, whose value is a nested object
        // with an array, must be skipped whole for parsing to reach the end of the object.
        val body = """{"Record":[{"FeatureName":"price","ValueAsString":"9.5"},null,{"FeatureName":"qty","ValueAsString":"3"}],"ExpiresAt":"2026-12-20T00:00:00Z","Other":{"a":[1,2]}}"""
        val response = deserialize(reply(200, body))
        assertEquals("2026-12-20T00:00:00Z", response.expiresAt)
        assertEquals(listOf("price" to "9.5", "qty" to "3"), response.record!!.map { it.featureName to it.valueAsString })

        // With no body, nothing is parsed and both fields stay null.
        val empty = deserialize(reply(200, null))
        assertNull(empty.record)
        assertNull(empty.expiresAt)
    }

    @Test
    fun `an error reply throws the modeled error with its metadata`() {
        val response = reply(404, """{"Message":"no group sales"}""", "x-amzn-errortype" to "ResourceNotFound:http://internal/")
        val e = assertFailsWith<ResourceNotFound> { deserialize(response) }
        assertEquals("no group sales", e.message)
        assertEquals("ResourceNotFound", e.errorCode)
        // The original response stays attached to the exception, so its status can be read
        // afterwards.
        assertEquals(404, e.response!!.status.value)

        val modeled = mapOf(
            "ValidationError" to ValidationError::class,
            "AccessForbidden" to AccessForbidden::class,
            "InternalFailure" to InternalFailure::class,
            "ServiceUnavailable" to ServiceUnavailable::class,
        )
        for ((code, type) in modeled) {
            val thrown = assertFailsWith<SageMakerFeatureStoreRuntimeException> {
                // With no error-type header, the code comes from __type, and everything up to '#'
                // is dropped: "com.example#ValidationError" gives "ValidationError".
                deserialize(reply(400, """{"__type":"com.example#$code","Message":"bad id"}"""))
            }
            assertEquals(type, thrown::class)
            assertEquals("bad id", thrown.message)
            assertEquals(code, thrown.errorCode)
        }
    }

    @Test
    fun `an unknown code or an unparseable body throws the base exception`() {
        val unknown = assertFailsWith<SageMakerFeatureStoreRuntimeException> {
            // ThrottlingException is not a modeled error, so the base exception is thrown. Its
            // message comes from the lower-case message key, which is read before Message.
            deserialize(reply(429, """{"__type":"ThrottlingException","message":"slow down"}"""))
        }
        assertEquals(SageMakerFeatureStoreRuntimeException::class, unknown::class)
        assertEquals("slow down", unknown.message)

        // "<html>" does not parse as a JSON object, so the message is fixed text, the cause holds
        // the parse error, and the 502 response is still attached.
        val unparseable = assertFailsWith<SageMakerFeatureStoreRuntimeException> { deserialize(reply(502, "<html>")) }
        assertEquals("Failed to parse response as 'restJson1' error", unparseable.message)
        assertNotNull(unparseable.cause)
        assertEquals(502, unparseable.response!!.status.value)
    }
}
