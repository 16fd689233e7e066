/*
 * Reads one JSON object into a BatchGetRecordIdentifier: a feature group name string plus two
 * string arrays. Keys are matched by descriptor index inside a loop until findNextFieldIndex
 * returns null, and unknown keys are skipped. Each array is read element by element into a freshly
 * created mutable list, which is then assigned to the builder. A null array element aborts the
 * whole read with a DeserializationException, and correctErrors runs before the final build.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.BatchGetRecordIdentifier
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeBatchGetRecordIdentifierDocument(deserializer: Deserializer): BatchGetRecordIdentifier {
    val builder = BatchGetRecordIdentifier.Builder()
    val FEATUREGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FeatureGroupName"))
    val FEATURENAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FeatureNames"))
    val RECORDIDENTIFIERSVALUEASSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("RecordIdentifiersValueAsString"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FEATUREGROUPNAME_DESCRIPTOR)
        field(FEATURENAMES_DESCRIPTOR)
        field(RECORDIDENTIFIERSVALUEASSTRING_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                FEATUREGROUPNAME_DESCRIPTOR.index -> builder.featureGroupName = deserializeString()
                // A fresh list is made per occurrence. If "FeatureNames" appeared twice, the later
                // array replaces the earlier one instead of merging.
                FEATURENAMES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(FEATURENAMES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // For ["a", null], "a" is added, then the null throws. An empty array
                            // [] still assigns an empty list, unlike a missing key, which leaves
                            // the property unset.
                            val el0 = if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'FeatureNames'.") else deserializeString()
                            col0.add(el0)
                        }
                    }
                    // Assigned only after the whole array is read, so a thrown element leaves no
                    // partial list on the builder.
                    builder.featureNames = col0
                }
                RECORDIDENTIFIERSVALUEASSTRING_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(RECORDIDENTIFIERSVALUEASSTRING_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // The same null-element rule as FeatureNames applies, with this key
                            // named in the message.
                            val el0 = if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'RecordIdentifiersValueAsString'.") else deserializeString()
                            col0.add(el0)
                        }
                    }
                    builder.recordIdentifiersValueAsString = col0
                }
                // Loop exit happens only here, once the object has no more keys.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
