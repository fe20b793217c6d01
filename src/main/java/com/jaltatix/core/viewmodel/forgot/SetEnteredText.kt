/*
 * Stores the given CharSequence as a String, via toString, in a copy's enteredText field.
 */
package com.jaltatix.core.viewmodel.forgot

class SetEnteredText(private val text: CharSequence) : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(enteredText = text.toString())
}
