/*
 * Lists the password input screen's events: logout, a registered password, the outcomes of
 * checking the fields, the validator's details, and errors.
 */
package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.core.services.PasswordValidationResultDetail
import com.jaltatix.core.utils.PasswordFieldType

sealed class ForgotPasswordInputEvent {
    object Logout : ForgotPasswordInputEvent()
    object OnPasswordRegistered : ForgotPasswordInputEvent()
    object FieldsValidationCorrect : ForgotPasswordInputEvent()
    object EmptyFields : ForgotPasswordInputEvent()
    object FieldNotMatching : ForgotPasswordInputEvent()
    /**
     * Names the failing field with the core.utils PasswordFieldType.
     */
    data class FieldNotMeetingCondition(val type: PasswordFieldType) : ForgotPasswordInputEvent()
    /**
     * Carries the whole list of PasswordValidationResultDetail items at once.
     */
    data class OnPasswordValidationResult(val result: List<PasswordValidationResultDetail>) :
        ForgotPasswordInputEvent()

    data class Error(val throwable: Throwable) : ForgotPasswordInputEvent()
}
