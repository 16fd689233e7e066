// Stand-in for the client runtime this project imports, written from this project's calls.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.AwsErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object RestJsonErrorDeserializer {
    /** Throws when the payload is not a JSON object. */
    fun deserialize(headers: Headers, payload: ByteArray?): AwsErrorDetails {
        val body = if (payload == null || payload.isEmpty()) JsonObject() else JsonParser.parseString(payload.decodeToString()).asJsonObject
        fun read(vararg names: String) = names.firstNotNullOfOrNull { name -> body.get(name)?.takeUnless { it.isJsonNull }?.asString }
        val code = headers["X-Amzn-Errortype"] ?: read("code", "__type")
        return AwsErrorDetails(code?.substringAfter('#')?.substringBefore(':'), read("message", "Message"), headers["X-Amzn-Requestid"])
    }
}
