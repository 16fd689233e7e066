/*
 * Turns an HTTP error response body into an AccessForbidden exception by reading the JSON
 * "Message" member. The class is the entry point: it creates an empty builder, passes any payload
 * to deserializeAccessForbiddenError to fill it, then runs correctErrors and builds, so a null
 * payload still produces an exception, just with no message set.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.AccessForbidden
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class AccessForbiddenDeserializer : HttpDeserializer.NonStreaming<AccessForbidden> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessForbidden {
        val builder = AccessForbidden.Builder()
        // Parsing happens only when there is a body.
        payload?.let { deserializeAccessForbiddenError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeAccessForbiddenError(builder: AccessForbidden.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptor's index, set once it is added to OBJ_DESCRIPTOR, is what findNextFieldIndex
    // reports for a "Message" key.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // A null index means the object has no more keys. Any other key is skipped, so
                // extra members do not fail parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
