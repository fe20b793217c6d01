/*
 * State reducer for new phone verification that returns a copy with isLoading set to false and
 * other fields kept.
 */
package com.jaltatix.core.viewmodel.twofa

internal object VerifyNewPhoneStopLoading : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: TwoFactorAuthenticationViewModelState
    ): TwoFactorAuthenticationViewModelState = state.copy(isLoading = false)
}
