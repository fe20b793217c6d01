/*
 * Copies the view state with isLoading true, so resend and verify share this one loading flag.
 */
package com.jaltatix.core.viewmodel.forgot

object VerifyInProgress : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(isLoading = true)
}
