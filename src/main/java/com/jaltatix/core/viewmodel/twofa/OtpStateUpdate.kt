/*
 * Stores the typed code and clears isOtpNotValid, so an earlier invalid-code mark goes away as
 * soon as the code is edited.
 */
package com.jaltatix.core.viewmodel.twofa

internal class OtpStateUpdate(
    private val otp: String
) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            otp = otp,
            isOtpNotValid = false
        )
    }
}
