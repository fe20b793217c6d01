/*
 * Returns state.copy(isLoading = true) as the help screen starts loading;
 * LoadHelpScreenSetStateFalse is the matching step that clears it.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object LoadHelpScreenSetStateTrue :
    (OnBoardingTwoFactorAuthenticationViewModelState) ->
    OnBoardingTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: OnBoardingTwoFactorAuthenticationViewModelState
    ): OnBoardingTwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = true)
    }
}
