/*
 * Signals from the login verification method step: the objects carry nothing, and the data classes
 * carry the email or phone number a code was requested for, or the failure.
 */
package com.jaltatix.core.viewmodel.login

sealed class LoginVerificationMethodSelectionViewModelEvent {
    object LogoutUser : LoginVerificationMethodSelectionViewModelEvent()
    object OnEmailInvalid : LoginVerificationMethodSelectionViewModelEvent()
    object OnPhoneInvalid : LoginVerificationMethodSelectionViewModelEvent()
    data class OnEmailCodeRequested(val email: String) : LoginVerificationMethodSelectionViewModelEvent()
    data class OnPhoneCodeRequested(val phoneNumber: String) : LoginVerificationMethodSelectionViewModelEvent()
    /**
     * Carries the Throwable unchanged, whatever its type.
     */
    data class LoginVerificationMethodError(val exception: Throwable) :
        LoginVerificationMethodSelectionViewModelEvent()
}
