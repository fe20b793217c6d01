/*
 * Returns a copy of the state with isLoading set to true; HideResendEmailLoading sets the same
 * flag back to false.
 */
package com.jaltatix.core.viewmodel.twofa

internal object ShowResendEmailLoading : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(state: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = true)
    }
}
