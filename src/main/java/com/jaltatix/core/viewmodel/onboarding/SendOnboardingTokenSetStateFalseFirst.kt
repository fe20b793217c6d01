/*
 * Gives back the state copied with isLoading = false, one of four token-sending steps here that
 * produce this same result.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object SendOnboardingTokenSetStateFalseFirst : (OnBoardingTwoFactorAuthenticationViewModelState) ->
OnBoardingTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: OnBoardingTwoFactorAuthenticationViewModelState
    ): OnBoardingTwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = false)
    }
}
