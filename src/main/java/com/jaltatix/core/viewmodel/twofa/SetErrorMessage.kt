/*
 * Reducer that writes the message given at construction into the state's errorMessage, replacing
 * any earlier one and changing nothing else.
 */
package com.jaltatix.core.viewmodel.twofa

internal class SetErrorMessage(private val message: String) : (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(oldState: SendMoneyTwoFactorAuthenticationViewModelState): SendMoneyTwoFactorAuthenticationViewModelState {
        return oldState.copy(errorMessage = message)
    }
}
