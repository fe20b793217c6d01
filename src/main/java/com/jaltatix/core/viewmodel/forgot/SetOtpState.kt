/*
 * Copies the view state with otpValue, not otp, set to the string given at construction.
 */
package com.jaltatix.core.viewmodel.forgot

class SetOtpState(private val otp: String) : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(otpValue = otp)
}
