/*
 * Copies the view state with isLoading false, which is the same change VerifyIdle makes.
 */
package com.jaltatix.core.viewmodel.forgot

object ResendIdle : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(isLoading = false)
}
