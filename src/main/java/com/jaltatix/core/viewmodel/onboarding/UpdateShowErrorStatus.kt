/*
 * Reducer that returns a copy of the two-factor state with showErrorStatus replaced by the
 * constructor's status, leaving every other field as it was.
 */
package com.jaltatix.core.viewmodel.onboarding

internal class UpdateShowErrorStatus(private val status: Boolean) : (OnBoardingTwoFactorAuthenticationViewModelState)->OnBoardingTwoFactorAuthenticationViewModelState {
    override fun invoke(p1: OnBoardingTwoFactorAuthenticationViewModelState): OnBoardingTwoFactorAuthenticationViewModelState {
        return p1.copy(
            showErrorStatus = status
        )
    }
}
