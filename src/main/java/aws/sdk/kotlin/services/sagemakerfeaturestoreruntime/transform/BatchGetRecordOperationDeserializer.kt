/*
 * Turns the HTTP response of a BatchGetRecord call into a BatchGetRecordResponse, or throws a
 * service exception. The deserializer class checks the status first and sends non-success
 * responses to throwBatchGetRecordError. That function reads the body, parses restJson1 error
 * details and picks an exception type by error code. Successful bodies are read in full and passed
 * to deserializeBatchGetRecordOperationBody, which sets list fields on the builder before build is
 * called.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.BatchGetRecordResponse
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.SageMakerFeatureStoreRuntimeException
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde.AccessForbiddenDeserializer
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde.deserializeBatchGetRecordErrorDocument
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde.deserializeBatchGetRecordIdentifierDocument
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde.deserializeBatchGetRecordResultDetailDocument
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class BatchGetRecordOperationDeserializer : HttpDeserialize<BatchGetRecordResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BatchGetRecordResponse {
        // throwBatchGetRecordError returns Nothing, so the code below runs only for success status
        // codes.
        if (!response.status.isSuccess()) throwBatchGetRecordError(context, response)

        val builder = BatchGetRecordResponse.Builder()
        // If readAll yields null, the body parser is skipped and build runs with none of the list
        // fields set.
        response.body.readAll()?.let { deserializeBatchGetRecordOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwBatchGetRecordError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here, and the bytes are attached to the response so the error
    // deserializers below get the payload without reading the body again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the body cannot be parsed as a restJson1 error, a generic service exception wrapping
        // the parse failure is thrown instead, with metadata taken from the response and null
        // error details.
        throw SageMakerFeatureStoreRuntimeException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Codes are matched exactly. For example, "ValidationError" goes to
    // ValidationErrorDeserializer, while an unlisted code falls to the generic exception carrying
    // the parsed message.
    val exception = when (errorDetails.code) {
        "AccessForbidden" -> AccessForbiddenDeserializer().deserialize(context, HttpCall(wrappedResponse), payload)
        "InternalFailure" -> InternalFailureDeserializer().deserialize(context, wrappedResponse)
        "ServiceUnavailable" -> ServiceUnavailableDeserializer().deserialize(context, wrappedResponse)
        "ValidationError" -> ValidationErrorDeserializer().deserialize(context, wrappedResponse)
        else -> SageMakerFeatureStoreRuntimeException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, the generic fallback included,
    // before it is thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
internal fun deserializeBatchGetRecordOperationBody(builder: BatchGetRecordResponse.Builder, payload: ByteArray) {
	val deserializer = JsonDeserializer(payload)
    // The descriptors map JSON member names to fields. Their indexes are what findNextFieldIndex
    // returns, and the when below branches on those indexes.
    val ERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Errors"))
    val RECORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Records"))
    val UNPROCESSEDIDENTIFIERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("UnprocessedIdentifiers"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORS_DESCRIPTOR)
        field(RECORDS_DESCRIPTOR)
        field(UNPROCESSEDIDENTIFIERS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Members are read in whatever order the JSON gives them until findNextFieldIndex returns
        // null at the end of the object. Unknown members are skipped with skipValue, so extra keys
        // do not fail parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each list is built fresh and assigned whole, so a repeated key replaces the
                // earlier list instead of appending to it.
                ERRORS_DESCRIPTOR.index -> builder.errors  = buildList {
                    deserializer.deserializeList(ERRORS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A JSON null element is consumed with deserializeNull and dropped, so
                            // [a, null, b] yields a two-element list.
                            val el0 = if (nextHasValue()) {
                                deserializeBatchGetRecordErrorDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) add(el0)
                        }
                    }
                }
                // Same element handling as Errors: null entries are consumed and left out of the
                // list.
                RECORDS_DESCRIPTOR.index -> builder.records  = buildList {
                    deserializer.deserializeList(RECORDS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeBatchGetRecordResultDetailDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) add(el0)
                        }
                    }
                }
                // Same element handling again: null identifiers are consumed and dropped.
                UNPROCESSEDIDENTIFIERS_DESCRIPTOR.index -> builder.unprocessedIdentifiers  = buildList {
                    deserializer.deserializeList(UNPROCESSEDIDENTIFIERS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeBatchGetRecordIdentifierDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) add(el0)
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
