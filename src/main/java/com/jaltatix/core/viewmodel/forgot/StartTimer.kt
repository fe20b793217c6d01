/*
 * Copies the view state with timerSeconds reset to a fixed 30, whatever it held.
 */
package com.jaltatix.core.viewmodel.forgot

object StartTimer : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(timerSeconds = 30)
}
