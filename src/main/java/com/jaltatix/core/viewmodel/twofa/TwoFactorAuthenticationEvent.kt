/*
 * One-off events the two-factor screens react to. They cover navigation (login, profile,
 * dashboard, next step), a code sent or validated by email or phone, a saved new phone or email,
 * and a set of failures. Failures carrying a Throwable are split by the step that failed, so the
 * screen can handle each one apart. ShowError and OnInvalidEmailCodeResponse carry ready text
 * instead.
 */
package com.jaltatix.core.viewmodel.twofa

import android.content.Intent

sealed class TwoFactorAuthenticationEvent {
    object GoToLogin : TwoFactorAuthenticationEvent()
    object GoToProfileScreen : TwoFactorAuthenticationEvent()
    object ShowDashboard : TwoFactorAuthenticationEvent()
    object TriggerNext : TwoFactorAuthenticationEvent()
    object InvalidEmailError : TwoFactorAuthenticationEvent()
    object InvalidPhoneError : TwoFactorAuthenticationEvent()
    object VerificationCodeSentOnEmail : TwoFactorAuthenticationEvent()
    object VerificationCodeSentOnPhone : TwoFactorAuthenticationEvent()
    object OnValidationSuccess : TwoFactorAuthenticationEvent()
    object OnValidationFailure : TwoFactorAuthenticationEvent()
    object OnVerificationCodeFailure : TwoFactorAuthenticationEvent()
    object OnEmailCodeValidated : TwoFactorAuthenticationEvent()
    object OnPhoneCodeValidated : TwoFactorAuthenticationEvent()
    object CurrentPhoneValidationSuccess : TwoFactorAuthenticationEvent()
    object NewPhoneSaved : TwoFactorAuthenticationEvent()
    object NewEmailSaved : TwoFactorAuthenticationEvent()

    /**
     * showSystemError marks an error of code validation, which the screen shows on the code entry
     * rather than as a message.
     */
    data class Error(val throwable: Throwable, val showSystemError: Boolean = false) :
        TwoFactorAuthenticationEvent()

    data class OnError(val throwable: Throwable) : TwoFactorAuthenticationEvent()
    data class ShowError(val errorMessage: String) : TwoFactorAuthenticationEvent()
    /**
     * Asks the screen to move focus to the code entry cell at cellIndex.
     */
    data class ForceFocus(val cellIndex: Int) : TwoFactorAuthenticationEvent()
    /**
     * Carries the Intent the screen must launch to ask for consent, since launching it needs the
     * screen.
     */
    data class LaunchConsent(val intent: Intent) : TwoFactorAuthenticationEvent()
    data class OnNewOnBoardingSuccess(val onboarded: Boolean) : TwoFactorAuthenticationEvent()
    /**
     * Passes the FlowType along so the screen can tell which flow to resume.
     */
    data class NewPhoneValidationSuccess(val flowType: FlowType) : TwoFactorAuthenticationEvent()
    /**
     * Carries the server's message together with a changePassword flag for the screen to act on.
     */
    data class OnInvalidEmailCodeResponse(val message: String, val changePassword: Boolean) :
        TwoFactorAuthenticationEvent()

    data class TwoFacCodeFailure(val throwable: Throwable) : TwoFactorAuthenticationEvent()
    data class PhoneSaveFailure(val throwable: Throwable) : TwoFactorAuthenticationEvent()
    data class ChangeEmailError(val throwable: Throwable) : TwoFactorAuthenticationEvent()
    data class EmailSentFailure(val throwable: Throwable) : TwoFactorAuthenticationEvent()
    data class CurrentPhoneError(val throwable: Throwable) : TwoFactorAuthenticationEvent()
    data class EmailValidationFailure(val throwable: Throwable) : TwoFactorAuthenticationEvent()
}
