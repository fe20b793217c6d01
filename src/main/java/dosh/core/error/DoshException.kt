package dosh.core.error

/** A failure of the SDK; statusCode is the HTTP status when its backend answered with an error. */
class DoshException(message: String?, val statusCode: Int? = null, cause: Throwable? = null) : Exception(message, cause)
