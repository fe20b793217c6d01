/*
 * Gives back the state copied with isLoading = true, which opens the token-sending phase that the
 * false-setting variants later close.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object SendOnboardingTokenSetStateTrue : (OnBoardingTwoFactorAuthenticationViewModelState) ->
OnBoardingTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: OnBoardingTwoFactorAuthenticationViewModelState
    ): OnBoardingTwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = true)
    }
}
