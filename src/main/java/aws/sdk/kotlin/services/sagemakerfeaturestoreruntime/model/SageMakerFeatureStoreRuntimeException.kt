/*
 * Open base class for this service's exceptions. It extends ServiceException with a message and an
 * optional cause, and each error class shown here subclasses it.
 */
package aws.sdk.kotlin.services.sagemakerfeaturestoreruntime.model

import aws.smithy.kotlin.runtime.ServiceException

public open class SageMakerFeatureStoreRuntimeException : ServiceException {
    public constructor(message: kotlin.String?) : super(message)

    public constructor(message: kotlin.String?, cause: Throwable?) : super(message, cause)
}
