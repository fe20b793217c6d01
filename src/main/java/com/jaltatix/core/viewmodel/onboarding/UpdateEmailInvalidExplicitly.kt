/*
 * State reducer that returns a copy of the two-factor view-model state with isVerifyEmailEnabled
 * set to the given status, other fields unchanged.
 */
package com.jaltatix.core.viewmodel.onboarding

internal class UpdateEmailInvalidExplicitly(private val status: Boolean) : (OnBoardingTwoFactorAuthenticationViewModelState)->OnBoardingTwoFactorAuthenticationViewModelState {
    override fun invoke(p1: OnBoardingTwoFactorAuthenticationViewModelState): OnBoardingTwoFactorAuthenticationViewModelState {
        return p1.copy(
            isVerifyEmailEnabled = status
        )
    }
}
