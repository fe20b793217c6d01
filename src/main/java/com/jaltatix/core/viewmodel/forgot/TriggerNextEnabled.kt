/*
 * Copies the view state with isNextEnabled forced to true, regardless of its previous value.
 */
package com.jaltatix.core.viewmodel.forgot

object TriggerNextEnabled : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(isNextEnabled = true)
}
