/*
 * Reads one `BatchGetRecordResultDetail` from a JSON object. Field descriptors tie the four JSON
 * names to indexes, and a loop dispatches each found field into the builder. `Record` is a list
 * whose elements are decoded by `deserializeFeatureValueDocument`. After the object is consumed,
 * the builder is corrected and built.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.BatchGetRecordResultDetail
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.FeatureValue
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Expects the deserializer to be at the start of the object, and returns once the whole object has
 * been consumed.
 */
fun deserializeBatchGetRecordResultDetailDocument(deserializer: Deserializer): BatchGetRecordResultDetail {
    val builder = BatchGetRecordResultDetail.Builder()
    val EXPIRESAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExpiresAt"))
    val FEATUREGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FeatureGroupName"))
    val RECORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Record"))
    val RECORDIDENTIFIERVALUEASSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecordIdentifierValueAsString"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPIRESAT_DESCRIPTOR)
        field(FEATUREGROUPNAME_DESCRIPTOR)
        field(RECORD_DESCRIPTOR)
        field(RECORDIDENTIFIERVALUEASSTRING_DESCRIPTOR)
    }

    // The loop ends only when `findNextFieldIndex` returns null. A key not registered in
    // `OBJ_DESCRIPTOR` has its value skipped, so extra keys do not stop parsing. If a key appears
    // twice, the later value overwrites the builder field.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true){
            when(findNextFieldIndex()) {
                EXPIRESAT_DESCRIPTOR.index -> builder.expiresAt = deserializeString()
                FEATUREGROUPNAME_DESCRIPTOR.index -> builder.featureGroupName = deserializeString()
                // Elements are read through the same `deserializer`, so each nested `FeatureValue`
                // object is consumed before the next element. A JSON null element throws. For
                // example, a `Record` of one object followed by null fails the whole result rather
                // than dropping the null. An empty array yields an empty list, not null.
                RECORD_DESCRIPTOR.index -> builder.record = deserializer.deserializeList(RECORD_DESCRIPTOR) {
                    val col0 = mutableListOf<FeatureValue>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeFeatureValueDocument(deserializer) } else throw DeserializationException("Invalid server response, missing required field from 'Record'.")
                        col0.add(el0)
                    }
                    col0
                }
                RECORDIDENTIFIERVALUEASSTRING_DESCRIPTOR.index -> builder.recordIdentifierValueAsString = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Must stay before `build()`, because `build()` reads whatever state the builder holds at that
    // point.
    builder.correctErrors()
    return builder.build()
}
