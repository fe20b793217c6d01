/*
 * Stores the email the code is sent to as userEmail in a copy of the state, leaving every other
 * field unchanged.
 */
package com.jaltatix.core.viewmodel.twofa

internal class EmailStateSendCodeUpdate(
    private val email: String
) : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(viewModelState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return viewModelState.copy(
            userEmail = email
        )
    }
}
