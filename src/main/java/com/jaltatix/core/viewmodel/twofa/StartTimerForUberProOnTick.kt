/*
 * Reducer that subtracts one from timerTick on each call; starting from the 30 set by StartTimer,
 * thirty calls bring it to 0.
 */
package com.jaltatix.core.viewmodel.twofa

internal object StartTimerForUberProOnTick : (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(oldState: SendMoneyTwoFactorAuthenticationViewModelState): SendMoneyTwoFactorAuthenticationViewModelState {
        return oldState.copy(timerTick = oldState.timerTick - 1)
    }
}
