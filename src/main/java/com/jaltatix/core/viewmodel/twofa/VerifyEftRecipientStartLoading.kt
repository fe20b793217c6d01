/*
 * Reducer that sets showLoading to true while an EFT recipient is verified; other fields copy
 * unchanged.
 */
package com.jaltatix.core.viewmodel.twofa

internal object VerifyEftRecipientStartLoading :
    (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: SendMoneyTwoFactorAuthenticationViewModelState
    ) = state.copy(showLoading = true)
}
