/*
 * Returns a copy of the old state with popLoading raised to true, leaving all other fields
 * unchanged.
 */
package com.jaltatix.core.viewmodel.twofa

internal data object SendCurrentPhoneCodeForEmailChangeStarted : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(popLoading = true)
    }
}
