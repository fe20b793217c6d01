/*
 * Copies the view state with showKeyboard set to the given flag, so it covers both showing and
 * hiding.
 */
package com.jaltatix.core.viewmodel.forgot

class ShowKeyboard(private val value: Boolean) : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(showKeyboard = value)
}
