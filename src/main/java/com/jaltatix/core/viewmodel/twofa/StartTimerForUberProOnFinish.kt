/*
 * Reducer that sets timerTick to 0 when the countdown finishes, whatever value the ticks had
 * reached.
 */
package com.jaltatix.core.viewmodel.twofa

internal object StartTimerForUberProOnFinish : (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(oldState: SendMoneyTwoFactorAuthenticationViewModelState): SendMoneyTwoFactorAuthenticationViewModelState {
        return oldState.copy(timerTick = 0)
    }
}
