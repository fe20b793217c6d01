/*
 * Sets popLoading to false through copy, so the other state fields carry over as they were.
 */
package com.jaltatix.core.viewmodel.twofa

internal data object SendNewPhoneCodeFinished : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(popLoading = false)
    }
}
