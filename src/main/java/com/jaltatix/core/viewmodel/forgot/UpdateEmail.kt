/*
 * Copies the view state with email replaced by the string passed to the constructor.
 */
package com.jaltatix.core.viewmodel.forgot

class UpdateEmail(private val email: String) : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(email = email)
}
