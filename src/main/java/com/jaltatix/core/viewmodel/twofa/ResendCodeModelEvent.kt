/*
 * One-off events of the resend-code flow: going to login, a code sent by email or phone, an
 * invalid email or phone, a message to show, and errors. The throwable-carrying cases separate a
 * general error from failures about the email code, the current phone and the new phone, so the
 * screen can react to each step.
 */
package com.jaltatix.core.viewmodel.twofa

sealed class ResendCodeModelEvent {
    object GoToLogin : ResendCodeModelEvent()
    object InvalidEmailError : ResendCodeModelEvent()
    object InvalidPhoneError : ResendCodeModelEvent()
    object VerificationCodeSentOnEmail : ResendCodeModelEvent()
    object VerificationCodeSentOnPhone : ResendCodeModelEvent()
    data class ShowError(val message: String) : ResendCodeModelEvent()
    data class Error(val throwable: Throwable) : ResendCodeModelEvent()
    data class EmailCodeError(val throwable: Throwable) : ResendCodeModelEvent()
    data class CurrentPhoneError(val throwable: Throwable) : ResendCodeModelEvent()
    data class NewPhoneError(val throwable: Throwable) : ResendCodeModelEvent()
}
