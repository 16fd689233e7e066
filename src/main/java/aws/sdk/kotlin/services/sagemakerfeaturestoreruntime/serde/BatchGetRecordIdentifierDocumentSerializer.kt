/*
 * Writes a BatchGetRecordIdentifier as a JSON object with the keys FeatureGroupName, FeatureNames
 * and RecordIdentifiersValueAsString. The field descriptors are built anew on every call and are
 * registered in an object descriptor before serializeStruct writes anything. A null property is
 * skipped, so its key is absent rather than written as null. An empty list is not null, so it
 * still goes through listField.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.BatchGetRecordIdentifier
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeBatchGetRecordIdentifierDocument(serializer: Serializer, input: BatchGetRecordIdentifier) {
    val FEATUREGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FeatureGroupName"))
    val FEATURENAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FeatureNames"))
    val RECORDIDENTIFIERSVALUEASSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("RecordIdentifiersValueAsString"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FEATUREGROUPNAME_DESCRIPTOR)
        field(FEATURENAMES_DESCRIPTOR)
        field(RECORDIDENTIFIERSVALUEASSTRING_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.featureGroupName?.let { field(FEATUREGROUPNAME_DESCRIPTOR, it) }
        // Each name is written as a string element in list order. For ["a","b"], FeatureNames
        // receives "a" and then "b".
        input.featureNames?.let { listField(FEATURENAMES_DESCRIPTOR) { for (v0 in it) serializeString(v0) } }
        input.recordIdentifiersValueAsString?.let { listField(RECORDIDENTIFIERSVALUEASSTRING_DESCRIPTOR) { for (v0 in it) serializeString(v0) } }
    }
}
