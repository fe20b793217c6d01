/*
 * State reducer that returns a copy with error set to true and every other field kept.
 */
package com.jaltatix.core.viewmodel.twofa

internal object VerifyCodeForPhoneFailureState : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: TwoFactorAuthenticationViewModelState
    ): TwoFactorAuthenticationViewModelState = state.copy(error = true)
}
