/*
 * Holds one string and, when applied, returns a copy of the state with otpText replaced by it;
 * otpValue is left as is.
 */
package com.jaltatix.core.viewmodel.twofa

internal class OtpTextUpdate(private val value: String) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(state: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return state.copy(otpText = value)
    }
}
