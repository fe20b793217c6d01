/*
 * Outcome of a login field's check; NO_ERROR marks a field without error.
 */
package com.jaltatix.core.viewmodel.login

enum class LoginFieldErrors {
    NO_ERROR,
    EMPTY,
    INVALID_CREDENTIALS
}
