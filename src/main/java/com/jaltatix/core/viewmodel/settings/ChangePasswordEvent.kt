/*
 * Outcomes of changing a password: success, logout, field-level rejections, server errors and
 * validation results, where the field checks carry lists of PasswordValidationResultDetail.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.core.services.PasswordValidationResultDetail
import com.jaltatix.core.utils.PasswordFieldType

sealed class ChangePasswordEvent {
    object OnPasswordChanged : ChangePasswordEvent()
    object Logout : ChangePasswordEvent()
    /**
     * These singleton rejections carry no data, so the screen tells them apart by type alone.
     */
    object EmptyFields : ChangePasswordEvent()
    object FieldContainsSpaceError : ChangePasswordEvent()
    object RecentlyUsedPasswordError : ChangePasswordEvent()
    object IdenticalPasscodeError : ChangePasswordEvent()
    object SequentialPasscodeError : ChangePasswordEvent()
    data class Error(val throwable: Throwable) : ChangePasswordEvent()
    /**
     * Kept separate from Error, so a failed password check can be handled apart from other
     * failures.
     */
    data class PasswordCheckError(val throwable: Throwable) : ChangePasswordEvent()
    data class FieldNotMatching(val validationResults: List<PasswordValidationResultDetail>) : ChangePasswordEvent()
    /**
     * Names the PasswordFieldType that failed, along with its result details.
     */
    data class FieldNotMeetingCondition(
        val fieldType: PasswordFieldType,
        val validationResults: List<PasswordValidationResultDetail>
    ) : ChangePasswordEvent()
    data class FieldsValidationCorrect(val validationResults: List<PasswordValidationResultDetail>) : ChangePasswordEvent()
    data class OnPasswordValidationResult(val details: List<PasswordValidationResultDetail>) : ChangePasswordEvent()
}
