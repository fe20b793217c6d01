/*
 * Produces a new state with popLoading true; the old state object itself is not modified.
 */
package com.jaltatix.core.viewmodel.twofa

internal data object SendPhoneOnboardingEwaCodeStarted : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(popLoading = true)
    }
}
