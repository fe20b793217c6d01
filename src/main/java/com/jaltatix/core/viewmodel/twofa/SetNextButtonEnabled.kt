/*
 * Reducer run on each edit of the code: it enables the next button only at exactly six characters
 * and clears any error message.
 */
package com.jaltatix.core.viewmodel.twofa

internal class SetNextButtonEnabled(private val otp: String) : (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {

    override fun invoke(oldState: SendMoneyTwoFactorAuthenticationViewModelState): SendMoneyTwoFactorAuthenticationViewModelState {
        // For example, a five-character input keeps its text but leaves the button disabled.
        val isNextButtonEnabled = otp.length == 6
        // An input longer than six characters clears the code
        val otpText = if (otp.length > 6) "" else otp
        return oldState.copy(
            otp = otpText,
            errorMessage = "",
            isNextButtonEnabled = isNextButtonEnabled
        )
    }

}
