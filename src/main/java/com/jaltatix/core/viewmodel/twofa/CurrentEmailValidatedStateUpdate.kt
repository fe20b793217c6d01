/*
 * Puts the two-factor state into loading once the current email has been validated; isLoading is
 * the only field that changes in the copy.
 */
package com.jaltatix.core.viewmodel.twofa

internal object CurrentEmailValidatedStateUpdate : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            isLoading = true
        )
    }
}
