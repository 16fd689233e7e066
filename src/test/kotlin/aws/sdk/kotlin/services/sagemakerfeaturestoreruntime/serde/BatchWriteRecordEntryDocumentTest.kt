/*
 * Checks deserializeBatchWriteRecordEntryDocument against JSON input. The first test reads a full
 * entry with a nested record, a store list, a TTL object and an unknown Extra key that must be
 * ignored. The second test expects DeserializationException whenever Record or TargetStores holds
 * a null element.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.FeatureValue
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.TargetStore
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.TtlDuration
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.TtlDurationUnit
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class BatchWriteRecordEntryDocumentTest {
    /**
     * Wraps the string's bytes in a new JsonDeserializer, so each call parses from the start.
     */
    private fun read(json: String) = deserializeBatchWriteRecordEntryDocument(JsonDeserializer(json.toByteArray()))

    @Test
    fun `reads the entry with its record, stores and TTL`() {
        // The trailing Extra key is not part of the entry and must be skipped without affecting
        // the other fields.
        val entry = read("""{"FeatureGroupName":"sales","Record":[{"FeatureName":"price","ValueAsString":"9.5"}],"TargetStores":["OnlineStore","OfflineStore"],"TtlDuration":{"Unit":"Hours","Value":12},"Extra":true}""")
        assertEquals("sales", entry.featureGroupName)
        // This comparison relies on FeatureValue's value-based equals, not on object identity.
        assertEquals(listOf(FeatureValue { featureName = "price"; valueAsString = "9.5" }), entry.record)
        assertEquals(listOf(TargetStore.OnlineStore, TargetStore.OfflineStore), entry.targetStores)
        assertEquals(TtlDuration { unit = TtlDurationUnit.Hours; value = 12 }, entry.ttlDuration)
    }

    @Test
    fun `a null record or store is refused`() {
        assertFailsWith<DeserializationException> { read("""{"Record":[null]}""") }
        // The null comes after a valid store, so refusal happens partway through the list rather
        // than only at its start.
        assertFailsWith<DeserializationException> { read("""{"TargetStores":["OnlineStore",null]}""") }
    }
}
