/*
 * State reducer that sets otp from the view model's current state value rather than from the state
 * passed in, turning null into an empty string.
 */
package com.jaltatix.core.viewmodel.twofa

internal class VerifyNewPhoneOtpState(
    private val model: TwoFactorAuthenticationViewModel
): (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: TwoFactorAuthenticationViewModelState
    ): TwoFactorAuthenticationViewModelState =
        state.copy(otp = model.state.value.otp?: "")
}
