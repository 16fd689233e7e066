/*
 * Reads one `BatchWriteRecordEntry` from a JSON object. Descriptors map `FeatureGroupName`,
 * `Record`, `TargetStores` and `TtlDuration` to indexes that a field loop dispatches into the
 * builder. The list elements are decoded by `deserializeFeatureValueDocument` and
 * `TargetStore.fromValue`. The nested TTL object is decoded by `deserializeTtlDurationDocument`.
 * The builder is corrected and then built.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.BatchWriteRecordEntry
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.FeatureValue
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.TargetStore
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Expects the deserializer to be at the start of the entry object, and consumes it entirely.
 */
fun deserializeBatchWriteRecordEntryDocument(deserializer: Deserializer): BatchWriteRecordEntry {
    val builder = BatchWriteRecordEntry.Builder()
    val FEATUREGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FeatureGroupName"))
    val RECORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Record"))
    val TARGETSTORES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TargetStores"))
    val TTLDURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TtlDuration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FEATUREGROUPNAME_DESCRIPTOR)
        field(RECORD_DESCRIPTOR)
        field(TARGETSTORES_DESCRIPTOR)
        field(TTLDURATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until `findNextFieldIndex` returns null. Unregistered keys are skipped,
        // and a repeated key overwrites the earlier value in the builder.
        loop@ while (true){
            when(findNextFieldIndex()) {
                FEATUREGROUPNAME_DESCRIPTOR.index -> builder.featureGroupName = deserializeString()
                // A null array element throws `DeserializationException` naming `Record`. An empty
                // array gives an empty list, while an absent key leaves `builder.record`
                // untouched.
                RECORD_DESCRIPTOR.index -> builder.record = deserializer.deserializeList(RECORD_DESCRIPTOR) {
                    val col0 = mutableListOf<FeatureValue>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeFeatureValueDocument(deserializer) } else throw DeserializationException("Invalid server response, missing required field from 'Record'.")
                        col0.add(el0)
                    }
                    col0
                }
                // Each string element is turned into a `TargetStore` by `fromValue`. A null
                // element throws with a message naming `TargetStores`, so one null in the array
                // fails the whole entry.
                TARGETSTORES_DESCRIPTOR.index -> builder.targetStores = deserializer.deserializeList(TARGETSTORES_DESCRIPTOR) {
                    val col0 = mutableListOf<TargetStore>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) { TargetStore.fromValue(deserializeString()) } else throw DeserializationException("Invalid server response, missing required field from 'TargetStores'.")
                        col0.add(el0)
                    }
                    col0
                }
                // The nested object is read from the same deserializer, and it must be fully
                // consumed before the loop looks for the next key.
                TTLDURATION_DESCRIPTOR.index -> builder.ttlDuration = deserializeTtlDurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs before `build()`, because `build()` uses the builder state as it stands at that moment.
    builder.correctErrors()
    return builder.build()
}
