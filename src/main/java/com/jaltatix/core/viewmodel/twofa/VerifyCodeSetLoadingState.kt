/*
 * State reducer that sets isRequestingData to true to mark a request as running;
 * VerifyCodeClearLoadingState turns it off again.
 */
package com.jaltatix.core.viewmodel.twofa

internal object VerifyCodeSetLoadingState : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: TwoFactorAuthenticationViewModelState
    ): TwoFactorAuthenticationViewModelState {
        return state.copy(
            isRequestingData = true
        )
    }

}
