/*
 * Copies the state with isLoading = false, giving exactly the result of
 * SendOnboardingTokenSetStateFalseFirst and SendOnboardingTokenSetStateFalseThird.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object SendOnboardingTokenSetStateFalseSecond : (OnBoardingTwoFactorAuthenticationViewModelState) ->
OnBoardingTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: OnBoardingTwoFactorAuthenticationViewModelState
    ): OnBoardingTwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = false)
    }
}
