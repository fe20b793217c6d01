/*
 * One-off events of the code check before sending money: a code sent by phone, a failed check, an
 * expired session, success carrying recipientTing, a too-many-attempts lockout with its time as
 * text, or a general error.
 */
package com.jaltatix.core.viewmodel.twofa

sealed class SendMoneyTwoFactorAuthenticationEvent {
    object VerificationCodeSentOnPhone : SendMoneyTwoFactorAuthenticationEvent()
    object OnFailedVerificationError : SendMoneyTwoFactorAuthenticationEvent()
    object OnSessionExpiredError : SendMoneyTwoFactorAuthenticationEvent()
    data class OnValidationSuccess(val recipientTing: String) : SendMoneyTwoFactorAuthenticationEvent()
    data class AddRecipientOTPTooManyAttempts(val lockoutTime: String) : SendMoneyTwoFactorAuthenticationEvent()
    data class Error(val throwable: Throwable) : SendMoneyTwoFactorAuthenticationEvent()
}
