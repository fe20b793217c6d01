/*
 * Models profile email outcomes as a sealed hierarchy, so a when over ProfileEmailEvent can cover
 * every case without an else branch.
 */
package com.jaltatix.core.viewmodel.settings

sealed class ProfileEmailEvent {
    object OnEmailRequestSent : ProfileEmailEvent()
    data class EmailValidated(val isEmailValid: Boolean) : ProfileEmailEvent()
    data class ProfileEmailError(val throwable: Throwable) : ProfileEmailEvent()

    data class OnTwoFactorCodeRequested(val email: String) : ProfileEmailEvent()
    data class OnPhoneRequestSent(val message: String) : ProfileEmailEvent()
    object GoToLogin : ProfileEmailEvent()
}
