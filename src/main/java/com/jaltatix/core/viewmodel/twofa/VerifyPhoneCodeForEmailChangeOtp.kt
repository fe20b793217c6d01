/*
 * Copies the otp from the view model's current state, read when invoked rather than from the
 * passed state, with null becoming empty.
 */
package com.jaltatix.core.viewmodel.twofa

internal class VerifyPhoneCodeForEmailChangeOtp(
    private val viewModel: TwoFactorAuthenticationViewModel
) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(setState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState =
        setState.copy(
            otp = viewModel.state.value.otp ?: ""
        )
}
