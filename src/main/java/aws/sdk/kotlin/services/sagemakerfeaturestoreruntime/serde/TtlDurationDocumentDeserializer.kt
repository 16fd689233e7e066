/*
 * Reads a JSON TTL object into a TtlDuration. Value is read as an Int. Unit is read as a string
 * and mapped through TtlDurationUnit.fromValue, so an unrecognised unit throws instead of being
 * skipped. Keys not described here are skipped, and missing ones leave the field null.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.TtlDuration
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.TtlDurationUnit
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeTtlDurationDocument(deserializer: Deserializer): TtlDuration {
    val builder = TtlDuration.Builder()
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Unit"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UNIT_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // For example, "Hours" maps to TtlDurationUnit.Hours, while "hours" makes valueOf
                // throw IllegalArgumentException, because the match is exact on case.
                UNIT_DESCRIPTOR.index -> builder.unit = TtlDurationUnit.fromValue(deserializeString())
                VALUE_DESCRIPTOR.index -> builder.value = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
