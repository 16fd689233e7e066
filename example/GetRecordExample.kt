// The example: plays the runtime's part for endpoint resolution, GetRecord and BatchGetRecord.
// It builds the requests and reads a GetRecord reply body from standard input; it reaches no service.
package example

import aws.sdk.kotlin.runtime.ClientException
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.internal.DefaultEndpointResolver
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.BatchGetRecordIdentifier
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.BatchGetRecordRequest
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.GetRecordRequest
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform.BatchGetRecordOperationSerializer
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform.GetRecordOperationDeserializer
import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.transform.GetRecordOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/** Runs a suspend call that completes without suspending, as every call here does. */
private fun <T> call(block: suspend () -> T): T {
    // Holds the block's outcome, set by the continuation; the block must finish before
    // startCoroutine returns, or this is still null when read.
    var result: Result<T>? = null
    // startCoroutine runs the block on this thread until it first suspends; the continuation
    // stores the success or the exception.
    block.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
    // getOrThrow rethrows any exception the block raised.
    return result!!.getOrThrow()
}

fun main(args: Array<String>) {
    if (args.size < 3) {
        println("usage: REGION FEATURE_GROUP RECORD_ID [FEATURE_NAME...] [< reply.json]")
        return
    }
    // The first three arguments are region, feature group and record id; any after them are
    // feature names.
    val (region, group, id) = args
    val names = args.drop(3)
    val context = ExecutionContext()

    try {
        // A ClientException from resolution is printed, and the run goes on to build the requests.
        val endpoint = call { DefaultEndpointResolver().resolve("featurestore-runtime", region) }
        println("endpoint: ${endpoint.url} (signing ${endpoint.signatureVersion})")
    } catch (e: ClientException) {
        println("endpoint: ${e.message}")
    }

    val getRecord = GetRecordRequest { featureGroupName = group; recordIdentifierValueAsString = id; featureNames = names }
    println(call { GetRecordOperationSerializer().serialize(context, getRecord) })

    val batch = BatchGetRecordRequest {
        // An empty name list becomes null here, so featureNames is left unset, while GetRecord
        // above gets the empty list.
        identifiers = listOf(BatchGetRecordIdentifier { featureGroupName = group; featureNames = names.ifEmpty { null }; recordIdentifiersValueAsString = listOf(id) })
    }
    val batchRequest = call { BatchGetRecordOperationSerializer().serialize(context, batch) }
    println(batchRequest)
    // Headers ignores case, so this finds the header whatever case the serializer used.
    println("Content-Type: ${batchRequest.headers["Content-Type"]}")
    // readAll gives null for an empty or non-byte-array body, so this can print "null".
    println(batchRequest.body.readAll()?.decodeToString())

    // Reads standard input to its end.
    val reply = System.`in`.readBytes()
    // With no reply on standard input, the run ends after printing the requests.
    if (reply.isEmpty()) return
    // The reply is read as a 200 response with no headers.
    val response = call { GetRecordOperationDeserializer().deserialize(context, HttpResponse(HttpStatusCode(200), Headers(), ByteArrayContent(reply))) }
    println("expiresAt = ${response.expiresAt}")
    response.record?.forEach { println("${it.featureName} = ${it.valueAsString}") }
}
