/*
 * Turns a state into its copy with isLoading set to true, marking the start of the data load;
 * GetDataFromContentFulSetStateFalse reverses it.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object GetDataFromContentFulSetStateTrue :
    (OnBoardingTwoFactorAuthenticationViewModelState) ->
    OnBoardingTwoFactorAuthenticationViewModelState {

    override fun invoke(
        state: OnBoardingTwoFactorAuthenticationViewModelState
    ): OnBoardingTwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = true)
    }
}
