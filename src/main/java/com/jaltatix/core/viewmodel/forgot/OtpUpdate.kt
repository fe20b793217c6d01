/*
 * Copies the view state with otp replaced by the string given at construction.
 */
package com.jaltatix.core.viewmodel.forgot

class OtpUpdate(private val value: String) : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(otp = value)
}
