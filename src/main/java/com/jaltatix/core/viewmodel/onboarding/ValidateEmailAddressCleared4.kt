/*
 * Stateless singleton reducer that copies the two-factor state with showLoading set to false,
 * keeping all other fields unchanged.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object ValidateEmailAddressCleared4 : (OnBoardingTwoFactorAuthenticationViewModelState)->OnBoardingTwoFactorAuthenticationViewModelState{
    override fun invoke(p1: OnBoardingTwoFactorAuthenticationViewModelState): OnBoardingTwoFactorAuthenticationViewModelState {
        return p1.copy(showLoading = false)
    }
}
