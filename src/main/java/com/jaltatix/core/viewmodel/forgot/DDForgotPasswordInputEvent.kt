/*
 * Lists what the password input screen can be told: logout, a registered password, an exit prompt,
 * maintenance with its date, and errors. The outcomes of checking the fields are nested under
 * ValidationResult.
 */
package com.jaltatix.core.viewmodel.forgot

sealed class DDForgotPasswordInputEvent {
    object Logout : DDForgotPasswordInputEvent()
    object OnPasswordRegistered : DDForgotPasswordInputEvent()
    object ShowExitPopUp : DDForgotPasswordInputEvent()
    data class ShowMaintenanceMode(val date: String) : DDForgotPasswordInputEvent()
    data class Error(val throwable: Throwable) : DDForgotPasswordInputEvent()

    /** The outcome of checking the two password fields. */
    sealed class ValidationResult : DDForgotPasswordInputEvent() {
        /**
         * Means both fields passed the check.
         */
        object FieldsValidationCorrect : ValidationResult()
        object EmptyFields : ValidationResult()
        /**
         * Means the two entries differ.
         */
        object FieldNotMatching : ValidationResult()
        /**
         * Names the field that failed its rules.
         */
        data class PasswordFieldWrong(val passwordFieldType: PasswordFieldType) : ValidationResult()
    }
}
