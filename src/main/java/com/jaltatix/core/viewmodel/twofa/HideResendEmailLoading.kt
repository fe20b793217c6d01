/*
 * Returns a copy of the state with isLoading set to false, the same shared flag that
 * ShowResendEmailLoading sets.
 */
package com.jaltatix.core.viewmodel.twofa

internal object HideResendEmailLoading : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(state: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = false)
    }
}
