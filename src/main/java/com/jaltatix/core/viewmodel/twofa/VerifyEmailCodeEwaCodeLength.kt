/*
 * Marks the state's verification code error unless the code has exactly six characters: "12345"
 * sets the flag, "123456" clears it.
 */
package com.jaltatix.core.viewmodel.twofa

internal class VerifyEmailCodeEwaCodeLength(
    private val code: String
) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {

    override fun invoke(updateState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState =
        updateState.copy(
            verificationCodeError = code.length != 6
        )
}
