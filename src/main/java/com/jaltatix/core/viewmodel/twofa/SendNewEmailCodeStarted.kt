/*
 * Copies the state with popLoading true; the matching Finished reducer sets it back to false.
 */
package com.jaltatix.core.viewmodel.twofa

internal data object SendNewEmailCodeStarted : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(popLoading = true)
    }
}
