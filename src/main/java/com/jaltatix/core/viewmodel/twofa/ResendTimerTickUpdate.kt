/*
 * Lowers timerTick by one on each timer tick, so a value of 30 becomes 29 after the first second.
 */
package com.jaltatix.core.viewmodel.twofa

internal object ResendTimerTickUpdate : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            timerTick = viewModelState.timerTick - 1
        )
    }
}
