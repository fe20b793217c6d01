/*
 * Reducer that ends the EFT recipient verification loading state by copying the state with
 * showLoading false.
 */
package com.jaltatix.core.viewmodel.twofa

internal object VerifyEftRecipientStopLoading :
    (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: SendMoneyTwoFactorAuthenticationViewModelState
    ) = state.copy(showLoading = false)
}
