/*
 * Resets timerTick to zero when the resend timer finishes; zero is the value at which the
 * countdown's onTick calls startTimer.
 */
package com.jaltatix.core.viewmodel.twofa

internal object ResendTimerFinishedUpdate : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            timerTick = 0
        )
    }
}
