/*
 * State reducer for new phone verification that returns a copy with isLoading set to true and
 * other fields kept.
 */
package com.jaltatix.core.viewmodel.twofa

internal object VerifyNewPhoneStartLoading  : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: TwoFactorAuthenticationViewModelState
    ): TwoFactorAuthenticationViewModelState = state.copy(isLoading = true)
}
