/*
 * Lists the results of asking for and checking email and phone codes, plus going back to login and
 * errors.
 */
package com.jaltatix.core.viewmodel.forgot

sealed class ForgotPassEmailOrPhoneViewEvent {
    object GoToLogin : ForgotPassEmailOrPhoneViewEvent()
    object OnEmailTwoFactorCodeRequestSuccess : ForgotPassEmailOrPhoneViewEvent()
    object OnPhoneTwoFactorCodeRequestSuccess : ForgotPassEmailOrPhoneViewEvent()
    object OnPhoneTwoFactorValidationSuccess : ForgotPassEmailOrPhoneViewEvent()
    /**
     * Only the email check carries a phone string on to the next step.
     */
    data class OnEmailTwoFactorValidationSuccess(val phone: String) : ForgotPassEmailOrPhoneViewEvent()
    data class ForgotPasswordError(val exception: Throwable) : ForgotPassEmailOrPhoneViewEvent()
}
