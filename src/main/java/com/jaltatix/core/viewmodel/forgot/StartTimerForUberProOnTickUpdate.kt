/*
 * Lowers currentSecondOnTimer by one from the previous state; for example, 30 becomes 29 and 1
 * becomes 0.
 */
package com.jaltatix.core.viewmodel.forgot

object StartTimerForUberProOnTickUpdate : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState): ForgotPasswordViewState = prevState.copy(
        currentSecondOnTimer = prevState.currentSecondOnTimer - 1,
    )
}
