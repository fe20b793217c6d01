package com.jaltatix.core.model

/**
 * Thrown when the server answers that the session is no longer valid, so the user must log in
 * again. [attemptsLeft] is the number of password tries the server still allows.
 */
class LoginRequiredException(message: String? = null, val attemptsLeft: String = "") : Exception(message)
