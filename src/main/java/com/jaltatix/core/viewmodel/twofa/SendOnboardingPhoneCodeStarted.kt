/*
 * Public reducer that copies the state with popLoading true and every other field left alone.
 */
package com.jaltatix.core.viewmodel.twofa

data object SendOnboardingPhoneCodeStarted : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(popLoading = true)
    }
}
