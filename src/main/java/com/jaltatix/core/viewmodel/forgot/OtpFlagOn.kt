/*
 * Counterpart of OtpFlagOff that returns a copied view state with isOtpFlagSet true.
 */
package com.jaltatix.core.viewmodel.forgot

object OtpFlagOn : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(isOtpFlagSet = true)
}
