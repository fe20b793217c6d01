/*
 * Stateless updater that returns a copy of the state with isOtpCodeError set back to false; no
 * other field is touched.
 */
package com.jaltatix.core.viewmodel.twofa

internal object OtpCodeErrorReset : (TwoFactorAuthenticationViewModelState) -> TwoFactorAuthenticationViewModelState {
    override fun invoke(state: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return state.copy(isOtpCodeError = false)
    }
}
