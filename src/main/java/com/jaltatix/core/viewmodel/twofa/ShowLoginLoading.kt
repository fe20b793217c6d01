/*
 * Returns a copy of the state with isLoading set to true; HideLoginLoading sets the same flag back
 * to false.
 */
package com.jaltatix.core.viewmodel.twofa

/**
 * TwoFactorAuthenticationViewModel Updaters
 */
internal object ShowLoginLoading : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(state: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = true)
    }
}
