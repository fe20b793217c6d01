/*
 * Singleton reducer that copies the two-factor state with showLoading set to true;
 * validatePhoneNumberSuccess applies it through setState.
 */
package com.jaltatix.core.viewmodel.onboarding

internal object ValidatePhoneNumberSetValid : (OnBoardingTwoFactorAuthenticationViewModelState) -> OnBoardingTwoFactorAuthenticationViewModelState{
    override fun invoke(p1: OnBoardingTwoFactorAuthenticationViewModelState): OnBoardingTwoFactorAuthenticationViewModelState {
        return p1.copy(showLoading = true)
    }
}
