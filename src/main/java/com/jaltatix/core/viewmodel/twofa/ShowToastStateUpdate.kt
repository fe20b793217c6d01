/*
 * Raises the showSuccessToast flag in a copy of the two-factor state, leaving every other field
 * unchanged.
 */
package com.jaltatix.core.viewmodel.twofa

internal object ShowToastStateUpdate : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            showSuccessToast = true
        )
    }
}
