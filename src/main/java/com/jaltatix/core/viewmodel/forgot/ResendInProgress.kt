/*
 * Copies the view state with isLoading true, the same field change that VerifyInProgress makes.
 */
package com.jaltatix.core.viewmodel.forgot

object ResendInProgress : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(isLoading = true)
}
