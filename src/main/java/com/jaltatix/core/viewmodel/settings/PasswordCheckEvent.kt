/*
 * Outcomes of entering the password again: the password once validated, a failure, or logout.
 */
package com.jaltatix.core.viewmodel.settings

sealed class PasswordCheckEvent {
    object LogoutUser : PasswordCheckEvent()
    data class OnPasswordValidated(val password: String) : PasswordCheckEvent()
    data class PasswordCheckError(val throwable: Throwable) : PasswordCheckEvent()
}
