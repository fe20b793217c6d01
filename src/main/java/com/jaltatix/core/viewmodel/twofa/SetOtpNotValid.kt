/*
 * Copies the state with otpNotValid set true, leaving the entered otp and all else untouched.
 */
package com.jaltatix.core.viewmodel.twofa

data object SetOtpNotValid : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(otpNotValid = true)
    }
}
