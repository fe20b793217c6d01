/*
 * State reducer that returns a copy with isLoading set to false and every other field kept.
 */
package com.jaltatix.core.viewmodel.twofa

internal object VerifyCodeForPhoneStopLoading : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: TwoFactorAuthenticationViewModelState
    ): TwoFactorAuthenticationViewModelState = state.copy(isLoading = false)
}
