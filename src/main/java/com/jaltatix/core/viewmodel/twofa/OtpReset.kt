/*
 * Clears the entered code by returning a copy of the state whose otpValue is the empty string.
 */
package com.jaltatix.core.viewmodel.twofa

internal object OtpReset : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(state: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return state.copy(otpValue = "")
    }
}
