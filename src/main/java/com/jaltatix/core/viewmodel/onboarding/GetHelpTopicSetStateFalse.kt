/*
 * Produces the state's copy with isLoading = false, ending the loading phase that
 * GetHelpTopicSetStateTrue began for the help topic request.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object GetHelpTopicSetStateFalse :
    (OnBoardingTwoFactorAuthenticationViewModelState) ->
    OnBoardingTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: OnBoardingTwoFactorAuthenticationViewModelState
    ): OnBoardingTwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = false)
    }
}
