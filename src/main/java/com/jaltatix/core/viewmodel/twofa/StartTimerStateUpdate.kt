/*
 * Sets timerTick to 30 in the state copy, which matches the 30 one-second ticks of the resend
 * countdown timer.
 */
package com.jaltatix.core.viewmodel.twofa

internal object StartTimerStateUpdate : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            timerTick = 30
        )
    }
}
