/*
 * Turns a state into its copy with isLoading set to false, undoing
 * GetDataFromContentFulSetStateTrue once the data load has finished or failed.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object GetDataFromContentFulSetStateFalse :
    (OnBoardingTwoFactorAuthenticationViewModelState) ->
    OnBoardingTwoFactorAuthenticationViewModelState {
    override fun invoke(
        state: OnBoardingTwoFactorAuthenticationViewModelState
    ): OnBoardingTwoFactorAuthenticationViewModelState {
        return state.copy(isLoading = false)
    }
}
