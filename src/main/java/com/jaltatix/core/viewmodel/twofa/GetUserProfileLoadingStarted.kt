/*
 * Reducer that takes the screen state and returns a copy with isLoading set to true, keeping every
 * other field.
 */
package com.jaltatix.core.viewmodel.twofa

internal object GetUserProfileLoadingStarted : (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(oldState: SendMoneyTwoFactorAuthenticationViewModelState): SendMoneyTwoFactorAuthenticationViewModelState {
        return oldState.copy(isLoading = true)
    }
}
