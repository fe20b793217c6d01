package com.jaltatix.core.viewmodel.twofa

/**
 * Length counts characters, not digits, so "12ab56" also enables the button; seven characters
 * disable it.
 */
data class TwoFaSetNextButtonEnabled(val otp: String) : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        // The button is enabled once a full six-digit code has been entered; editing clears the error
        return oldState.copy(otp = otp, nextButtonEnabled = otp.length == 6, otpNotValid = false)
    }
}
