@file:JvmName("PutRecordRequestKt")

package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

// Reference to the TtlDuration builder DSL used by PutRecordRequest.Builder.ttlDuration
internal val awsSdkKotlinServicesSagemakerfeaturestoreruntimeModelTtlDurationDslBuilderRef: TtlDuration.Companion = TtlDuration
