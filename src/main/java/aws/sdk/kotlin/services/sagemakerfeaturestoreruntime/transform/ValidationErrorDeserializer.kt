/*
 * Turns an HTTP error response into a ValidationError by reading the whole body and taking the
 * Message field from its JSON. The public deserializer owns the builder and passes the raw bytes
 * to the private helper, which fills that builder in place. The deserializer then builds the
 * result, so an absent body still gives a ValidationError with no message set.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.ValidationError
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ValidationErrorDeserializer: HttpDeserialize<ValidationError> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ValidationError {
        val builder = ValidationError.Builder()
        response.body.readAll()?.let {
            deserializeValidationErrorError(builder, it)
        }
        return builder.build()
    }
}

private fun deserializeValidationErrorError(builder: ValidationError.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object. Any key
        // other than Message is skipped, so extra fields don't stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
