/*
 * Reducer that returns a copy of the screen state with isLoading false, so the loading indicator
 * state is cleared.
 */
package com.jaltatix.core.viewmodel.twofa

internal object ResendOtpEftLoadingStopped : (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(oldState: SendMoneyTwoFactorAuthenticationViewModelState): SendMoneyTwoFactorAuthenticationViewModelState {
        return oldState.copy(isLoading = false)
    }
}
