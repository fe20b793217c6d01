/*
 * Produces the state's copy with isLoading = true for the help topic request; pair it with
 * GetHelpTopicSetStateFalse so loading is cleared afterwards.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object GetHelpTopicSetStateTrue :
    (OnBoardingTwoFactorAuthenticationViewModelState) ->
    OnBoardingTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: OnBoardingTwoFactorAuthenticationViewModelState
    ): OnBoardingTwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = true)
    }
}
