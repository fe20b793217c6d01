/*
 * Reducer that empties the entered code and disables the next button together, so the state never
 * shows an enabled button without a code.
 */
package com.jaltatix.core.viewmodel.twofa

internal object ResetOtp : (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {

    override fun invoke(oldState: SendMoneyTwoFactorAuthenticationViewModelState): SendMoneyTwoFactorAuthenticationViewModelState {
        return oldState.copy(otp = "", isNextButtonEnabled = false)
    }

}
