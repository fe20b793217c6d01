/*
 * Copies the view state with isLoading false, the same single change ResendIdle makes.
 */
package com.jaltatix.core.viewmodel.forgot

object VerifyIdle : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(isLoading = false)
}
