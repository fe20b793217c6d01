/*
 * Lists the forgot-password flow's events: a code request, the card check, creating or updating a
 * passcode and its two errors, logging in, and failures.
 */
package com.jaltatix.core.viewmodel.forgot

sealed class ForgotPasswordEvent {
    object GoToLogin : ForgotPasswordEvent()
    object OnTwoFactorCodeRequestSuccess : ForgotPasswordEvent()
    object OnCardDetailsVerified : ForgotPasswordEvent()
    object CreatePasscode : ForgotPasswordEvent()
    object UpdatePasscode : ForgotPasswordEvent()
    object IdenticalPasscodeError : ForgotPasswordEvent()
    object SequentialPasscodeError : ForgotPasswordEvent()
    /**
     * Carries the username and passcode to log in with.
     */
    data class LoginUser(val username: String, val passcode: String) : ForgotPasswordEvent()
    data class ForgotPasswordError(val throwable: Throwable) : ForgotPasswordEvent()
}
