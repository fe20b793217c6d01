/*
 * Copies the state with popLoading false, so it undoes what the matching Started reducer sets.
 */
package com.jaltatix.core.viewmodel.twofa

internal data object SendNewEmailCodeFinished : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(popLoading = false)
    }
}
