/*
 * State reducer that sets isRequestingData to false and copies every other field unchanged.
 */
package com.jaltatix.core.viewmodel.twofa

internal object VerifyCodeClearLoadingState : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: TwoFactorAuthenticationViewModelState
    ): TwoFactorAuthenticationViewModelState {
        return state.copy(
            isRequestingData = false
        )
    }

}
