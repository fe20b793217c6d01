/*
 * Reducer returning a copy of the view state with isOtpFlagSet set to false.
 */
package com.jaltatix.core.viewmodel.forgot

object OtpFlagOff : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(isOtpFlagSet = false)
}
