/*
 * Sets popLoading to true through copy, so the other state fields carry over as they were.
 */
package com.jaltatix.core.viewmodel.twofa

internal data object SendNewPhoneCodeStarted : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(popLoading = true)
    }
}
