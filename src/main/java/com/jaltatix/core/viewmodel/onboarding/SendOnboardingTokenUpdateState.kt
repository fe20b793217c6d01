/*
 * Despite the broader name, this makes only one change: it copies the state with isLoading =
 * false, like the SetStateFalse variants.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object SendOnboardingTokenUpdateState : (OnBoardingTwoFactorAuthenticationViewModelState) ->
OnBoardingTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: OnBoardingTwoFactorAuthenticationViewModelState
    ): OnBoardingTwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = false)
    }
}
