/*
 * Returns state.copy(isLoading = false), clearing the flag that LoadHelpScreenSetStateTrue set
 * when the help screen load began.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object LoadHelpScreenSetStateFalse :
    (OnBoardingTwoFactorAuthenticationViewModelState) ->
    OnBoardingTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: OnBoardingTwoFactorAuthenticationViewModelState
    ): OnBoardingTwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = false)
    }
}
