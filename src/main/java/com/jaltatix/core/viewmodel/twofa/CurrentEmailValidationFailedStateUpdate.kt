/*
 * Ends loading after the current email fails validation, returning a state copy in which only
 * isLoading is turned off.
 */
package com.jaltatix.core.viewmodel.twofa

internal object CurrentEmailValidationFailedStateUpdate : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            isLoading = false
        )
    }
}
