// Stand-in for the client runtime this project imports, written from this project's calls.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.util.TreeMap

enum class HttpMethod { GET, POST }

abstract class HttpBody {
    object Empty : HttpBody()
}

/** The body's bytes, or null when it has none. */
fun HttpBody.readAll(): ByteArray? = (this as? ByteArrayContent)?.bytes?.takeIf { it.isNotEmpty() }

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names compare without regard to case. */
class Headers : TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
    fun setMissing(name: String, value: String) {
        putIfAbsent(name, value)
    }
}

class HttpCall(val response: HttpResponse)
