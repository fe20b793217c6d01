/*
 * Copies the view state with isPhoneEmpty set to the inverse of the flag passed in, so a valid
 * phone gives false.
 */
package com.jaltatix.core.viewmodel.forgot

internal class RequestTwoFactorCodeOnPhoneUpdate(private val isPhoneValid: Boolean) : (ForgotPasswordViewState) -> ForgotPasswordViewState {
    override fun invoke(prevState: ForgotPasswordViewState) = prevState.copy(
        isPhoneEmpty = !isPhoneValid
    )
}
