/*
 * Reducer that turns on the e-transfer verification loading indicator by copying the state with
 * showLoading true.
 */
package com.jaltatix.core.viewmodel.twofa

internal object VerifyETransferRecipientStartLoading :
    (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: SendMoneyTwoFactorAuthenticationViewModelState
    ) = state.copy(showLoading = true)
}
