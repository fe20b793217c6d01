/*
 * State reducer that copies the password held by the view model's preference service into otp,
 * using an empty string when it is null.
 */
package com.jaltatix.core.viewmodel.twofa

internal class VerifyCodePhonePasswordState(
    private val model: TwoFactorAuthenticationViewModel
): (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: TwoFactorAuthenticationViewModelState
    ): TwoFactorAuthenticationViewModelState =
        state.copy(otp = model.preferenceService.password ?: "")
}
