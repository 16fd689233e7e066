/*
 * Builds the JSON request body for BatchGetRecord. It declares descriptors for the two top-level
 * members, `ExpirationTimeResponse` and `Identifiers`, then writes only the members that are set
 * into one JSON object and returns its bytes.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.BatchGetRecordRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBatchGetRecordOperationBody(context: ExecutionContext, input: BatchGetRecordRequest): ByteArray {
    val serializer = JsonSerializer()
    val EXPIRATIONTIMERESPONSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ExpirationTimeResponse"))
    val IDENTIFIERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Identifiers"))
    // The object descriptor groups both field descriptors, so `serializeStruct` writes them as
    // keys of a single JSON object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPIRATIONTIMERESPONSE_DESCRIPTOR)
        field(IDENTIFIERS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its `value` string. A null value omits the key, so a request with
        // neither member set becomes an empty JSON object.
        input.expirationTimeResponse?.let { field(EXPIRATIONTIMERESPONSE_DESCRIPTOR, it.value) }
        // The null check keeps the `Identifiers` key out of the body when it is unset. An empty
        // list still writes `"Identifiers": []`, because `listField` runs with zero iterations.
        if (input.identifiers != null) {
            listField(IDENTIFIERS_DESCRIPTOR) {
                for (v0 in input.identifiers) {
                    // Each identifier is written as a nested object by
                    // `serializeBatchGetRecordIdentifierDocument`, in list order.
                    serializeSdkSerializable(v0.asSdkSerializable(::serializeBatchGetRecordIdentifierDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
