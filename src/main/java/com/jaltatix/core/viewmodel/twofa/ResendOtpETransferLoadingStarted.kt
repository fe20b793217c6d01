/*
 * Reducer that marks the screen as loading by returning a copy with isLoading true, every other
 * field kept.
 */
package com.jaltatix.core.viewmodel.twofa

internal object ResendOtpETransferLoadingStarted : (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(oldState: SendMoneyTwoFactorAuthenticationViewModelState): SendMoneyTwoFactorAuthenticationViewModelState {
        return oldState.copy(isLoading = true)
    }
}
