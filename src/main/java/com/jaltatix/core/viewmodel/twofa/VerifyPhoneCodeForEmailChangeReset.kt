package com.jaltatix.core.viewmodel.twofa

/**
 * Clears the OTP send progress flag on a copy of the given state, leaving every other field
 * unchanged.
 */
internal object VerifyPhoneCodeForEmailChangeReset : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(setState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState =
        setState.copy(
            isSendOTPProgress = false
        )
}
