/*
 * Puts the state into loading once a new email has been validated; only isLoading changes in the
 * copy.
 */
package com.jaltatix.core.viewmodel.twofa

internal object ValidatedNewEmailStateUpdate : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            isLoading = true
        )
    }
}
