package com.jaltatix.core.viewmodel.twofa

/**
 * The outcome of an email code check: Standard carries the server's success message.
 */
sealed interface MfaResponse {
    data class Standard(val successMessage: String) : MfaResponse
}
