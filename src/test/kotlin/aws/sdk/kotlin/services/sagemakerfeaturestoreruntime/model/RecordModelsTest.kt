/*
 * Exercises the record model classes. PutRecordRequest's toString, copy, equals and hashCode are
 * checked, and its TTL is written as JSON with serializeTtlDurationDocument. The ListRecords,
 * PutRecord and DeleteRecord request and response models are checked for building, copying with
 * changes and comparing.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform.serializeTtlDurationDocument
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals

class RecordModelsTest {
    @Test
    fun `a PutRecord request prints, copies and compares, and its TTL writes as JSON`() {
        val request = PutRecordRequest {
            featureGroupName = "sales"
            record = listOf(FeatureValue { featureName = "price"; valueAsString = "9.5" })
            targetStores = listOf(TargetStore.OnlineStore)
            // The nested ttlDuration block configures a TtlDuration in place, and the expected
            // toString below shows the result Days, 3.
            ttlDuration { unit = TtlDurationUnit.Days; value = 3 }
        }
        assertEquals(
            "PutRecordRequest(featureGroupName=sales,record=[FeatureValue(featureName=price,valueAsString=9.5)]," +
                "targetStores=[OnlineStore],ttlDuration=TtlDuration(unit=Days,value=3))",
            request.toString(),
        )
        val copy = request.copy()
        assertEquals(request, copy)
        assertEquals(request.hashCode(), copy.hashCode())
        // The copy changes only the TTL unit from Days to Hours, so the inequality shows that
        // ttlDuration takes part in equals.
        assertNotEquals(request, request.copy { ttlDuration { unit = TtlDurationUnit.Hours; value = 3 } })

        fun json(ttl: TtlDuration) = JsonSerializer().also { serializeTtlDurationDocument(it, ttl) }.toByteArray().decodeToString()
        assertEquals("""{"Unit":"Days","Value":3}""", json(request.ttlDuration!!))
        // With unit null, the Unit key is left out entirely rather than written as null.
        assertEquals("""{"Value":3}""", json(TtlDuration { value = 3 }))
    }

    @Test
    fun `ListRecords, PutRecord and DeleteRecord models build, copy and compare`() {
        val request = ListRecordsRequest { maxResults = 10 }
        // 310 fits the 31-multiplier hash also seen in FeatureValue and TtlDuration. With the
        // fields in toString order null, null, 10, null, the calculation is ((0×31+0)×31+10)×31+0
        // = 310.
        assertEquals(310, request.hashCode())
        assertEquals("ListRecordsRequest(featureGroupName=null,includeSoftDeletedRecords=null,maxResults=10,nextToken=null)", request.toString())
        val next = request.copy { nextToken = "t" }
        // The copy block sets only nextToken, and the other fields keep the original's values.
        assertEquals(listOf(null, null, 10, "t"), listOf(next.featureGroupName, next.includeSoftDeletedRecords, next.maxResults, next.nextToken))
        assertNotEquals(request, next)

        val response = ListRecordsResponse { nextToken = "t"; recordIdentifiers = listOf("1") }
        assertEquals(response, response.copy())
        assertEquals(response.hashCode(), response.copy().hashCode())
        assertNotEquals(response, response.copy { recordIdentifiers = emptyList() })
        // An empty list and an absent list are not equal, so a maintainer must keep null distinct
        // from empty.
        assertNotEquals(ListRecordsResponse { recordIdentifiers = emptyList() }, ListRecordsResponse {})

        assertEquals(PutRecordResponse {}, PutRecordResponse {})
        assertEquals(PutRecordResponse {}.hashCode(), PutRecordResponse {}.hashCode())
        assertEquals(DeleteRecordResponse {}, DeleteRecordResponse {})
        // The explicit Any type argument is needed because the two classes differ. The objects
        // stay unequal even though both are empty.
        assertNotEquals<Any>(PutRecordResponse {}, DeleteRecordResponse {})
    }
}
