/*
 * Returns a copy of the old state with popLoading cleared to false, leaving all other fields
 * unchanged.
 */
package com.jaltatix.core.viewmodel.twofa

internal data object SendCurrentPhoneCodeForEmailChangeFinished : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(popLoading = false)
    }
}
