/*
 * State reducer that sets resetPasswordErrorMessage to an empty string and copies every other
 * field unchanged.
 */
package com.jaltatix.core.viewmodel.twofa

internal object VerifyCodeResetErrorState : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: TwoFactorAuthenticationViewModelState
    ): TwoFactorAuthenticationViewModelState {
        return state.copy(
            resetPasswordErrorMessage = ""
        )
    }

}
