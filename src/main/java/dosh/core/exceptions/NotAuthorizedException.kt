package dosh.core.exceptions

/** The SDK's backend refused the member's authorization. */
class NotAuthorizedException(message: String? = null) : Exception(message)
