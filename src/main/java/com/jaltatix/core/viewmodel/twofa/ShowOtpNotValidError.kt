/*
 * Empties the entered otp and sets otpNotValid true in one copy, so both change together.
 */
package com.jaltatix.core.viewmodel.twofa

data object ShowOtpNotValidError : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(otp = "", otpNotValid = true)
    }
}
