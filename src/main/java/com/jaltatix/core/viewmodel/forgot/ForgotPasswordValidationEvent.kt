package com.jaltatix.core.viewmodel.forgot

sealed class ForgotPasswordValidationEvent {
    object OnValidationSuccess : ForgotPasswordValidationEvent()
    object OnValidationFailure : ForgotPasswordValidationEvent()
    object OnCodeResentSuccess : ForgotPasswordValidationEvent()
    object GoToLogin : ForgotPasswordValidationEvent()
    data class ForceFocus(val cellIndex: Int) : ForgotPasswordValidationEvent()

    /**
     * showSystemError asks the screen for the generic error message rather than the server's one.
     */
    data class Error(val throwable: Throwable, val showSystemError: Boolean = false) :
        ForgotPasswordValidationEvent()
}
