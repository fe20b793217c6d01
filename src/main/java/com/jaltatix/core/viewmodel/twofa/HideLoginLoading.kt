/*
 * Returns a copy of the state with isLoading set to false; it clears the same flag as every other
 * Hide updater.
 */
package com.jaltatix.core.viewmodel.twofa

internal object HideLoginLoading : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(state: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = false)
    }
}
