/*
 * Sets currentSecondOnTimer straight to 0, whatever value the ticks had left it at.
 */
package com.jaltatix.core.viewmodel.forgot

object StartTimerForUberProOnFinishUpdate : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState): ForgotPasswordViewState = prevState.copy(
        currentSecondOnTimer = 0,
    )
}
