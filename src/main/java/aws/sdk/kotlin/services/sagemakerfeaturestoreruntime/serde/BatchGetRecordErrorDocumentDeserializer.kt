/*
 * Reads one JSON object describing a failed batch record lookup into a BatchGetRecordError. It
 * declares a string descriptor for each of the four known keys and walks the object's keys with
 * findNextFieldIndex. Each matching value goes onto the builder and unknown keys are skipped. It
 * then runs correctErrors and builds. Because it takes a Deserializer rather than bytes, the
 * caller controls where in a larger document the object is read.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.BatchGetRecordError
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeBatchGetRecordErrorDocument(deserializer: Deserializer): BatchGetRecordError {
    val builder = BatchGetRecordError.Builder()
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorMessage"))
    val FEATUREGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FeatureGroupName"))
    val RECORDIDENTIFIERVALUEASSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecordIdentifierValueAsString"))
    // Registering the fields here lets the when below match keys by descriptor index, so key order
    // in the input does not matter.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(FEATUREGROUPNAME_DESCRIPTOR)
        field(RECORDIDENTIFIERVALUEASSTRING_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                FEATUREGROUPNAME_DESCRIPTOR.index -> builder.featureGroupName = deserializeString()
                RECORDIDENTIFIERVALUEASSTRING_DESCRIPTOR.index -> builder.recordIdentifierValueAsString = deserializeString()
                // Keys never seen leave their builder properties unset. For {"ErrorCode":"X"},
                // only errorCode is assigned before the loop ends.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is applied only after all keys are consumed, just before build.
    builder.correctErrors()
    return builder.build()
}
