/*
 * Singleton reducer that copies the two-factor state with showLoading set to false;
 * validatePhoneNumberFailure applies it through setState.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object ValidatePhoneNumberCleared : (OnBoardingTwoFactorAuthenticationViewModelState) -> OnBoardingTwoFactorAuthenticationViewModelState {
    override fun invoke(p1: OnBoardingTwoFactorAuthenticationViewModelState): OnBoardingTwoFactorAuthenticationViewModelState {
        return p1.copy(showLoading = false)
    }
}
