/*
 * Tests the BatchGetRecord serializer and deserializer directly, without a client. The request
 * side serializes into an HttpRequestBuilder and reads its request line, headers and JSON body
 * back as text. The reply side builds canned HttpResponse values with reply, declared in
 * GetRecordTest.kt, and checks either the parsed response or the thrown exception. The two private
 * helpers wrap the suspend calls in runBlocking so each test stays synchronous.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.AccessForbidden
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.BatchGetRecordIdentifier
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.BatchGetRecordRequest
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.ExpirationTimeResponse
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.InternalFailure
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.SageMakerFeatureStoreRuntimeException
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.ServiceUnavailable
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.ValidationError
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull

class BatchGetRecordTest {
    /**
     * readAll gives null for an empty body, so the !! turns a request that was serialized without
     * a body into a NullPointerException rather than a string comparison.
     */
    private fun body(request: BatchGetRecordRequest) =
        runBlocking { BatchGetRecordOperationSerializer().serialize(ExecutionContext(), request).body.readAll()!!.decodeToString() }

    private fun deserialize(response: HttpResponse) =
        runBlocking { BatchGetRecordOperationDeserializer().deserialize(ExecutionContext(), response) }

    @Test
    fun `builds the request with a JSON body`() {
        val request = BatchGetRecordRequest {
            expirationTimeResponse = ExpirationTimeResponse.Disabled
            identifiers = listOf(
                BatchGetRecordIdentifier { featureGroupName = "sales"; featureNames = listOf("price"); recordIdentifiersValueAsString = listOf("1", "2") },
                BatchGetRecordIdentifier { featureGroupName = "users"; recordIdentifiersValueAsString = listOf("u9") },
            )
        }
        val http = runBlocking { BatchGetRecordOperationSerializer().serialize(ExecutionContext(), request) }
        // toString on the builder gives the method followed by the path and query, so this also
        // checks that the serializer adds no query parameters.
        assertEquals("POST /BatchGetRecord", http.toString())
        // Headers compare names without regard to case, so the lower-case lookup matches whatever
        // casing the serializer used.
        assertEquals("application/json", http.headers["content-type"])
        // The second identifier sets no featureNames, and its JSON has no FeatureNames key at all,
        // so an unset list is left out of the body instead of being written as null.
        assertEquals(
            """{"ExpirationTimeResponse":"Disabled","Identifiers":[{"FeatureGroupName":"sales","FeatureNames":["price"],"RecordIdentifiersValueAsString":["1","2"]},{"FeatureGroupName":"users","RecordIdentifiersValueAsString":["u9"]}]}""",
            http.body.readAll()!!.decodeToString(),
        )
    }

    @Test
    fun `writes only the fields that are set`() {
        assertEquals("{}", body(BatchGetRecordRequest {}))
        // Compared with the line above, an unset list writes nothing while an empty list writes an
        // empty array, so null and empty stay distinct on the wire.
        assertEquals("""{"Identifiers":[]}""", body(BatchGetRecordRequest { identifiers = emptyList() }))
    }

    @Test
    fun `reads records, errors and unprocessed identifiers`() {
        // The Errors array ends with a null, and errors!!.single() below passes only if that null
        // element is dropped. ExpiresAt is kept as the raw string.
        val response = deserialize(reply(200, """{"Records":[{"FeatureGroupName":"sales","RecordIdentifierValueAsString":"1","Record":[{"FeatureName":"price","ValueAsString":"9.5"}],"ExpiresAt":"2026-12-20T00:00:00Z"}],"Errors":[{"FeatureGroupName":"sales","RecordIdentifierValueAsString":"2","ErrorCode":"NotFound","ErrorMessage":"no record"},null],"UnprocessedIdentifiers":[{"FeatureGroupName":"users","RecordIdentifiersValueAsString":["u9"]}]}"""))
        val record = response.records!!.single()
        assertEquals(listOf("sales", "1", "2026-12-20T00:00:00Z"), listOf(record.featureGroupName, record.recordIdentifierValueAsString, record.expiresAt))
        assertEquals("9.5", record.record!!.single { it.featureName == "price" }.valueAsString)
        val error = response.errors!!.single()
        assertEquals(listOf("NotFound", "no record", "sales", "2"), listOf(error.errorCode, error.errorMessage, error.featureGroupName, error.recordIdentifierValueAsString))
        val unprocessed = response.unprocessedIdentifiers!!.single()
        assertEquals("users", unprocessed.featureGroupName)
        assertEquals(listOf("u9"), unprocessed.recordIdentifiersValueAsString)
    }

    /**
     * In these lists a null is refused, while the null in Errors above is dropped. GetRecordTest
     * shows that a null in GetRecord's Record list is dropped too.
     */
    @Test
    fun `a null inside a record or an identifier list is refused`() {
        for (body in listOf(
            """{"Records":[{"Record":[null]}]}""",
            """{"UnprocessedIdentifiers":[{"RecordIdentifiersValueAsString":["u9",null]}]}""",
            """{"UnprocessedIdentifiers":[{"FeatureNames":[null]}]}""",
        )) {
            // The body doubles as the assertion message, so a failure names the case that did not
            // throw.
            assertFailsWith<DeserializationException>(body) { deserialize(reply(200, body)) }
        }
    }

    @Test
    fun `error codes map to the operation's errors, others to the base exception`() {
        val modeled = mapOf(
            "AccessForbidden" to AccessForbidden::class,
            "InternalFailure" to InternalFailure::class,
            "ServiceUnavailable" to ServiceUnavailable::class,
            "ValidationError" to ValidationError::class,
            "ResourceNotFound" to SageMakerFeatureStoreRuntimeException::class,
        )
        for ((code, type) in modeled) {
            val thrown = assertFailsWith<SageMakerFeatureStoreRuntimeException> {
                // The code and the request id come from the X-Amzn-Errortype and X-Amzn-Requestid
                // headers, and the message comes from the body's Message key.
                deserialize(reply(400, """{"Message":"denied"}""", "X-Amzn-Errortype" to code, "X-Amzn-Requestid" to "r-1"))
            }
            // Comparing exact classes means a subclass cannot pass for the base exception in the
            // ResourceNotFound case.
            assertEquals(type, thrown::class)
            assertEquals("denied", thrown.message)
            assertEquals(listOf(code, "r-1"), listOf(thrown.errorCode, thrown.requestId))
        }

        // "not json" cannot be parsed as a JSON object, so the base exception is thrown with the
        // parse failure kept as its cause.
        val unparseable = assertFailsWith<SageMakerFeatureStoreRuntimeException> { deserialize(reply(500, "not json")) }
        assertEquals(SageMakerFeatureStoreRuntimeException::class, unparseable::class)
        assertNotNull(unparseable.cause)
    }
}
