// Stand-in for the client runtime this project imports, written from this project's calls.
package aws.smithy.kotlin.runtime.net

import aws.smithy.kotlin.runtime.http.util.encodeLabel

class QueryParameters {
    internal val entries = mutableListOf<Pair<String, String>>()

    fun append(name: String, value: String) {
        entries += name to value
    }

    fun appendAll(name: String, values: List<String>) {
        values.forEach { append(name, it) }
    }
}

class UrlBuilder {
    var path: String = ""
    internal val query = QueryParameters()

    /** The path, then the query with its names and values percent-encoded. */
    override fun toString(): String =
        path + query.entries.joinToString("&") { (k, v) -> "${k.encodeLabel()}=${v.encodeLabel()}" }.let { if (it.isEmpty()) it else "?$it" }
}

fun UrlBuilder.parameters(block: QueryParameters.() -> Unit) {
    query.apply(block)
}
