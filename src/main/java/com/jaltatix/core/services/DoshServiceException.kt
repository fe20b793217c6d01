/*
 * Groups the rewards service's failures as nested subclasses of one abstract Exception, each
 * forwarding its message or cause to the base constructor.
 */
package com.jaltatix.core.services

/**
 * Services related exceptions
 */
abstract class DoshServiceException(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause) {
    /**
     * A singleton with no message and no cause.
     */
    object DoshLocationIsNullException : DoshServiceException()
    data class DoshInitializationException(val errorMessage: String, val exception: Throwable? = null) : DoshServiceException(errorMessage, exception)
    data class DoshUnspecifiedException(val exception: Throwable) : DoshServiceException(cause = exception)
    data class DoshIllegalStateException(val errorMessage: String) : DoshServiceException(errorMessage)
}
