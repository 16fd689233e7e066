// Stand-in for the client runtime this project imports, written from this project's calls.
package aws.sdk.kotlin.runtime

open class ClientException(message: String?) : RuntimeException(message)
