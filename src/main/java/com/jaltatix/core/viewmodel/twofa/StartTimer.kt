/*
 * Reducer that starts the countdown by setting timerTick to 30, from which the per-tick reducer
 * counts down.
 */
package com.jaltatix.core.viewmodel.twofa

internal object StartTimer : (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(oldState: SendMoneyTwoFactorAuthenticationViewModelState): SendMoneyTwoFactorAuthenticationViewModelState {
        return oldState.copy(timerTick = 30)
    }
}
