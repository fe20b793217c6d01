/*
 * Public reducer that copies the state with popLoading false and every other field left alone.
 */
package com.jaltatix.core.viewmodel.twofa

data object SendOnboardingPhoneCodeFinished : Reducer<TwoFactorAuthenticationViewModelState> {
    override fun reduce(oldState: TwoFactorAuthenticationViewModelState): TwoFactorAuthenticationViewModelState {
        return oldState.copy(popLoading = false)
    }
}
