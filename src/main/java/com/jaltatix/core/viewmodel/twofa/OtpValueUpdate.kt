/*
 * Holds one string and, when applied, returns a copy of the state with otpValue replaced by it;
 * otpText is left as is.
 */
package com.jaltatix.core.viewmodel.twofa

internal class OtpValueUpdate(private val value: String) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(state: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return state.copy(otpValue = value)
    }
}
