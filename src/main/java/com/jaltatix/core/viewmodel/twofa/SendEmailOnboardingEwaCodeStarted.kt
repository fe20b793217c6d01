/*
 * Raises popLoading to true in a fresh copy of the state; applying it twice changes nothing more.
 */
package com.jaltatix.core.viewmodel.twofa

internal data object SendEmailOnboardingEwaCodeStarted : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(popLoading = true)
    }
}
