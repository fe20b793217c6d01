/*
 * Signals of the onboarding two-factor step: requests sent, redirects, successes, lockout, loaded
 * content and failures. Because the class is sealed, adding a subclass makes every exhaustive when
 * over it fail to compile until it handles the new case.
 */
package com.jaltatix.core.viewmodel.onboarding

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.OnboardingPhoneFail
import com.jaltatix.core.model.PhoneNumber

sealed class OnBoardingTwoFactorAuthenticationEvent {
    object OnEmailRequestSent : OnBoardingTwoFactorAuthenticationEvent()
    object RedirectToCheckEmailScreen : OnBoardingTwoFactorAuthenticationEvent()
    object InvalidPhoneError : OnBoardingTwoFactorAuthenticationEvent()
    data class OnPhoneRequestSent(val message: String) : OnBoardingTwoFactorAuthenticationEvent()
    data class OnVerificationSuccess(val email: String) : OnBoardingTwoFactorAuthenticationEvent()
    /**
     * Phone success carries the PhoneNumber model; email success carries a plain String.
     */
    data class OnPhoneVerificationSuccess(val phoneNumber: PhoneNumber) : OnBoardingTwoFactorAuthenticationEvent()
    /**
     * lockoutTime is a String passed on as is; nothing here parses it.
     */
    data class LimitExceeded(val lockoutTime: String) : OnBoardingTwoFactorAuthenticationEvent()
    data class LoadHelpTopic(val helpTopic: HelpTopic) : OnBoardingTwoFactorAuthenticationEvent()
    data class OnBoardingPhoneFailDataLoaded(val data: OnboardingPhoneFail) : OnBoardingTwoFactorAuthenticationEvent()
    data class Error(val exception: Throwable) : OnBoardingTwoFactorAuthenticationEvent()
}
