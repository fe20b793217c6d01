/*
 * Stores the phone number the code is sent to as userPhone in a state copy, leaving every other
 * field unchanged.
 */
package com.jaltatix.core.viewmodel.twofa

internal class PhoneStateSendCodeUpdate(
    private val phone: String
) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            userPhone = phone
        )
    }
}
