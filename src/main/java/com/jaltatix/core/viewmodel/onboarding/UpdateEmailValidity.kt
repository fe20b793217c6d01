/*
 * Reducer built from an email validity flag; invoking it copies the state with
 * isVerifyEmailEnabled equal to that flag, e.g. isValid false yields false.
 */
package com.jaltatix.core.viewmodel.onboarding

internal class UpdateEmailValidity(
    private val isValid: Boolean
) : (OnBoardingTwoFactorAuthenticationViewModelState) -> OnBoardingTwoFactorAuthenticationViewModelState {
    override fun invoke(p1: OnBoardingTwoFactorAuthenticationViewModelState): OnBoardingTwoFactorAuthenticationViewModelState {
        return p1.copy(
            isVerifyEmailEnabled = isValid
        )
    }
}
