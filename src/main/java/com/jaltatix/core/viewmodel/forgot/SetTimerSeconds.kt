/*
 * Copies the view state with timerSeconds set to the given count, whereas StartTimer always uses
 * 30.
 */
package com.jaltatix.core.viewmodel.forgot

class SetTimerSeconds(private val seconds: Int) : (ForgotPasswordValidationViewState) -> ForgotPasswordValidationViewState {
    override fun invoke(state: ForgotPasswordValidationViewState): ForgotPasswordValidationViewState = state.copy(timerSeconds = seconds)
}
