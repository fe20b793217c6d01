package com.jaltatix.core.viewmodel.forgot

sealed class ForgotPasswordValidationEvent {
    object OnValidationSuccess : ForgotPasswordValidationEvent()
    object OnValidationFailure : ForgotPasswordValidationEvent()
    object OnCodeResentSuccess : ForgotPasswordValidationEvent()
    object GoToLogin : ForgotPasswordValidationEvent()
    data class ForceFocus(val cellIndex: Int) : ForgotPasswordValidationEvent()

    /**
     * isValidationError marks a rejected code (the screen shows its pin error) rather than a failure
     * it reports with the message.
     */
    data class Error(val throwable: Throwable, val isValidationError: Boolean = false) :
        ForgotPasswordValidationEvent()
}
