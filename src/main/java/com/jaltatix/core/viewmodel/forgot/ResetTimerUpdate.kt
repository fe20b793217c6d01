/*
 * Sets isResetTimer to true and puts the countdown at 31, one above the 30 that
 * RestartInitialCountUpdate uses.
 */
package com.jaltatix.core.viewmodel.forgot

object ResetTimerUpdate : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState) = prevState.copy(
        isResetTimer = true,
        currentSecondOnTimer = 31
    )
}
