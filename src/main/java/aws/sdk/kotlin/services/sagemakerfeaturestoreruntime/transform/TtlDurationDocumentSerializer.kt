/*
 * Writes a TtlDuration as a JSON object with members Unit and Value, and leaves out either member
 * when its property is null.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.TtlDuration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeTtlDurationDocument(serializer: Serializer, input: TtlDuration) {
    // The descriptors are rebuilt on every call and registered with the object descriptor before
    // serializeStruct uses them.
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Unit"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UNIT_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The unit is written through its value property under the Enum kind.
        input.unit?.let { field(UNIT_DESCRIPTOR, it.value) }
        input.value?.let { field(VALUE_DESCRIPTOR, it) }
    }
}
