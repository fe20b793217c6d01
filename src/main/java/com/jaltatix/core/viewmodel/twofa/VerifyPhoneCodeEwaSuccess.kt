package com.jaltatix.core.viewmodel.twofa

/**
 * Sets the OTP send progress flag on a copy of the state, leaving every other field unchanged.
 */
internal object VerifyPhoneCodeEwaSuccess : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(setState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState =
        setState.copy(
            isSendOTPProgress = true
        )
}
