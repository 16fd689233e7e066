/*
 * Reads one JSON object into a FeatureValue. It matches the keys FeatureName and ValueAsString
 * against field descriptors and skips the value of any other key. A key that never appears leaves
 * its builder field null. A repeated key is read again and replaces the earlier value, because
 * each match assigns anew.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.FeatureValue
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeFeatureValueDocument(deserializer: Deserializer): FeatureValue {
    val builder = FeatureValue.Builder()
    val FEATURENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FeatureName"))
    val VALUEASSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ValueAsString"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FEATURENAME_DESCRIPTOR)
        field(VALUEASSTRING_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null once the object ends, which breaks the loop. An
            // index that matches neither descriptor falls to skipValue, so unknown keys are
            // consumed without error.
            when (findNextFieldIndex()) {
                FEATURENAME_DESCRIPTOR.index -> builder.featureName = deserializeString()
                VALUEASSTRING_DESCRIPTOR.index -> builder.valueAsString = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Builds even when both keys were missing, giving a FeatureValue with two null fields.
    return builder.build()
}
