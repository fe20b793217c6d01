/*
 * Reducer that clears showLoading after e-transfer recipient verification, leaving the rest of the
 * copied state as is.
 */
package com.jaltatix.core.viewmodel.twofa

internal object VerifyETransferRecipientStopLoading :
    (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: SendMoneyTwoFactorAuthenticationViewModelState
    ) = state.copy(showLoading = false)
}
