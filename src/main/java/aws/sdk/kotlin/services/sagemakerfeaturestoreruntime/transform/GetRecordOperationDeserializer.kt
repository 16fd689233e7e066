/*
 * Converts the HTTP response of a GetRecord call into either a GetRecordResponse or a thrown
 * exception. A non-success status goes to throwGetRecordError, which reads the body once, parses
 * the restJson1 error code and hands the response to the deserializer for that code. A success
 * body is parsed as a JSON object whose ExpiresAt and Record fields are written into the response
 * builder.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.FeatureValue
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.GetRecordResponse
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.SageMakerFeatureStoreRuntimeException
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde.AccessForbiddenDeserializer
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde.deserializeFeatureValueDocument
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

internal class GetRecordOperationDeserializer : HttpDeserialize<GetRecordResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetRecordResponse {
        // throwGetRecordError returns Nothing, so the builder code below only runs for success
        // statuses.
        if (!response.status.isSuccess()) throwGetRecordError(context, response)

        val builder = GetRecordResponse.Builder()
        // A null body skips parsing, so the built response keeps every field unset.
        response.body.readAll()?.let { deserializeGetRecordOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetRecordError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been consumed into payload, so the wrapped response carries those bytes
    // for the per-code deserializers to read again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a readable restJson1 error still raises the service's base exception,
        // with error metadata set but no parsed code or message.
        val e = SageMakerFeatureStoreRuntimeException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Unknown codes fall back to the base exception with the parsed message. AccessForbidden uses
    // a different call shape that takes an HttpCall and the raw payload.
    val e = when (errorDetails.code) {
        "ServiceUnavailable" -> ServiceUnavailableDeserializer().deserialize(context, wrappedResponse)
        "ValidationError" -> ValidationErrorDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFound" -> ResourceNotFoundDeserializer().deserialize(context, wrappedResponse)
        "AccessForbidden" -> AccessForbiddenDeserializer().deserialize(context, HttpCall(wrappedResponse), payload)
        "InternalFailure" -> InternalFailureDeserializer().deserialize(context, wrappedResponse)
        else -> SageMakerFeatureStoreRuntimeException(errorDetails.message)
    }

    // Metadata is attached only after the concrete exception type has been chosen, so every code
    // path carries it.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeGetRecordOperationBody(builder: GetRecordResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EXPIRESAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExpiresAt"))
    val RECORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Record"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPIRESAT_DESCRIPTOR)
        field(RECORD_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each descriptor's index identifies its key. A null index means the object has ended,
            // and unknown keys are skipped, so extra fields do not break parsing.
            when (findNextFieldIndex()) {
                EXPIRESAT_DESCRIPTOR.index -> builder.expiresAt = deserializeString()
                RECORD_DESCRIPTOR.index -> builder.record =
                    deserializer.deserializeList(RECORD_DESCRIPTOR) {
                    val col0 = mutableListOf<FeatureValue>()
                    while (hasNextElement()) {
                        // JSON null elements are consumed and dropped rather than stored, so [a,
                        // null, b] yields a two-element list.
                        val el0 = if (nextHasValue()) {
                            deserializeFeatureValueDocument(deserializer)
                        } else {
                                deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
