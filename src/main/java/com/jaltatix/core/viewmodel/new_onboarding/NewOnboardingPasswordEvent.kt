/*
 * Sealed events for the password step of onboarding: success, logout, empty fields, a failure
 * carrying its throwable, and boolean flags for each password rule and for the mismatch error
 * text.
 */
package com.jaltatix.core.viewmodel.new_onboarding

sealed class NewOnboardingPasswordEvent {
    object PasswordSuccessful : NewOnboardingPasswordEvent()
    open class OnboardingPasswordError (
        val exception : Throwable = Throwable()
    )  : NewOnboardingPasswordEvent()

    class FieldShowError (
        val status: Boolean
    )  : NewOnboardingPasswordEvent()

    class FieldMeeting8Characters (
        val status: Boolean
    )  : NewOnboardingPasswordEvent()

    class FieldMeetingUpperOrLowerCharacter (
        val status: Boolean
    )  : NewOnboardingPasswordEvent()

    class FieldMeetingSymbol (
        val status: Boolean
    )  : NewOnboardingPasswordEvent()

    object EmptyFields : NewOnboardingPasswordEvent()

    object Logout : NewOnboardingPasswordEvent()
}
