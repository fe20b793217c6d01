package com.jaltatix.core.viewmodel.onboarding

/**
 * Discrete events representing one-time occurrences emitted by [OnboardingEmailViewModel].
 *
 * @see OnboardingEmailViewModel
 * @see OnboardingEmailViewModelState
 */
sealed class OnboardingEmailEvent {

    /**
     * Emitted after the user's email has been successfully registered on the server.
     *
     * @property email The email address that was registered.
     */
    data class EmailRegisteredSuccessful(var email: String) : OnboardingEmailEvent()

    /** Emitted after the user has been logged out. */
    object Logout : OnboardingEmailEvent()

    /** Emitted when [OnboardingEmailViewModel.registerEmail] is called with an email that fails client-side validation. */
    object OnBoardingInvalidEmailError : OnboardingEmailEvent()

    /**
     * Emitted when an error occurs during email registration.
     *
     * @property exception The underlying error that occurred (empty [Throwable] if not available).
     */
    open class OnboardingEmailError(val exception: Throwable = Throwable()) : OnboardingEmailEvent()

}
