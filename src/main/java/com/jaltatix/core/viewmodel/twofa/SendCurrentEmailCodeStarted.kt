/*
 * Copies the state with popLoading set to true; every other field keeps its old value.
 */
package com.jaltatix.core.viewmodel.twofa

internal data object SendCurrentEmailCodeStarted : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(popLoading = true)
    }
}
