/*
 * Produces a new state with popLoading false; the old state object itself is not modified.
 */
package com.jaltatix.core.viewmodel.twofa

internal data object SendPhoneOnboardingEwaCodeFinished : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(popLoading = false)
    }
}
