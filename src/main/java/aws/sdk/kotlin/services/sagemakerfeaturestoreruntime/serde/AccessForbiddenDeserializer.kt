package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.serde

import aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model.AccessForbidden
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class AccessForbiddenDeserializer : HttpDeserializer.NonStreaming<AccessForbidden> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessForbidden {
        val builder = AccessForbidden.Builder()
        // A null payload skips parsing, yet the error is still built, only without a message.
        payload?.let { deserializeAccessForbiddenError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
