/*
 * Puts the countdown second back to 30, without touching isResetTimer or any other field.
 */
package com.jaltatix.core.viewmodel.forgot

object RestartInitialCountUpdate : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState) = prevState.copy(
        currentSecondOnTimer = 30
    )
}
