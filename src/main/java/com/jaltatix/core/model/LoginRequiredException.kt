package com.jaltatix.core.model

/**
 * Thrown when the server answers that the session is no longer valid, so the user must log in
 * again.
 */
class LoginRequiredException(message: String? = null) : Exception(message)
