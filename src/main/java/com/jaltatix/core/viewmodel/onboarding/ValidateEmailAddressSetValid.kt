/*
 * Stateless singleton reducer for email validation that copies the two-factor state with
 * showLoading set to true, other fields unchanged.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object ValidateEmailAddressSetValid : (OnBoardingTwoFactorAuthenticationViewModelState) -> OnBoardingTwoFactorAuthenticationViewModelState{
    override fun invoke(p1: OnBoardingTwoFactorAuthenticationViewModelState): OnBoardingTwoFactorAuthenticationViewModelState {
        return p1.copy(showLoading = true)
    }
}
