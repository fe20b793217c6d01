package com.jaltatix.core.viewmodel.twofa

/**
 * Sets the verification code error flag to the opposite of the length check result the caller
 * passed in.
 */
internal class VerifyPhoneCodeEwaCodeLength(
    private val isValidCodeLength: Boolean
) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {

    override fun invoke(updateState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState =
        updateState.copy(
            verificationCodeError = !isValidCodeLength
        )
}
