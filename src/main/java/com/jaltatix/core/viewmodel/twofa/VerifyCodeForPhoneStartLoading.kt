/*
 * State reducer that returns a copy with isLoading set to true and every other field kept.
 */
package com.jaltatix.core.viewmodel.twofa

internal object VerifyCodeForPhoneStartLoading : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: TwoFactorAuthenticationViewModelState
    ): TwoFactorAuthenticationViewModelState = state.copy(isLoading = true)
}
