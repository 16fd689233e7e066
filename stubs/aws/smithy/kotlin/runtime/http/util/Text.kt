// Stand-in for the client runtime this project imports, written from this project's calls.
package aws.smithy.kotlin.runtime.http.util

import java.net.URLEncoder

/** UTF-8 percent-encoding of every character but A-Z a-z 0-9 - . _ ~ */
fun String.encodeLabel(): String =
    URLEncoder.encode(this, Charsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
