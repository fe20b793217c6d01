/*
 * One-time outcomes of onboarding email verification; since the class is sealed, an exhaustive
 * when must handle every case.
 */
package com.jaltatix.core.viewmodel.onboarding

sealed class OnboardingVerifyEmailEvent {
    data object EmailSentSuccess : OnboardingVerifyEmailEvent()
    data object EmailValidationSuccess : OnboardingVerifyEmailEvent()
    /**
     * Each failure case wraps the Throwable that caused it.
     */
    data class GenerateTokenFailure(val exception: Throwable) : OnboardingVerifyEmailEvent()
    data class ValidateTokenFailure(val exception: Throwable) : OnboardingVerifyEmailEvent()
    data object GoBack : OnboardingVerifyEmailEvent()
    data object LaunchHelpBottomSheet : OnboardingVerifyEmailEvent()
}
