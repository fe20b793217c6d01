/*
 * Reducer that returns a copy of the screen state with isLoading set back to false and nothing
 * else changed.
 */
package com.jaltatix.core.viewmodel.twofa

internal object GetUserProfileLoadingStopped : (SendMoneyTwoFactorAuthenticationViewModelState) -> SendMoneyTwoFactorAuthenticationViewModelState {
    override fun invoke(oldState: SendMoneyTwoFactorAuthenticationViewModelState): SendMoneyTwoFactorAuthenticationViewModelState {
        return oldState.copy(isLoading = false)
    }
}
