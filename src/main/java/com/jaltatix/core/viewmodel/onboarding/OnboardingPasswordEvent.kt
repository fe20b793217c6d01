package com.jaltatix.core.viewmodel.onboarding

import com.jaltatix.core.services.PasswordValidationResultDetail
import com.jaltatix.core.utils.PasswordFieldType

/**
 * Discrete events representing one-time occurrences of the onboarding password step.
 *
 * Validation result events carry the detailed list of [PasswordValidationResultDetail]
 * so the UI can present rule-by-rule feedback to the user.
 */
sealed class OnboardingPasswordEvent {

    /**
     * Emitted when at least one password field is empty on submission.
     */
    object EmptyFields : OnboardingPasswordEvent()

    /**
     * Emitted when the password and confirm-password fields do not match.
     *
     * @property validationResults The list of validation results at the time of the mismatch.
     */
    class FieldNotMatching(val validationResults: List<PasswordValidationResultDetail>) : OnboardingPasswordEvent()

    /** Variant of [FieldNotMatching] without validation results. */
    object FieldNotMatchingDD : OnboardingPasswordEvent()

    /**
     * Emitted when one or both password fields fail to meet the password conditions.
     *
     * @property validationResults Detailed per-rule validation results.
     */
    class FieldNotMeetingCondition(val validationResults: List<PasswordValidationResultDetail>) : OnboardingPasswordEvent()

    /** Variant of [FieldNotMeetingCondition] that carries the failing field type. */
    class FieldNotMeetingConditionDD(val fieldType: PasswordFieldType) : OnboardingPasswordEvent()

    /**
     * Emitted when both password and confirm-password pass all validation rules.
     *
     * @property validationResults The list of passing validation results.
     */
    class FieldsValidationCorrect(val validationResults: List<PasswordValidationResultDetail>) : OnboardingPasswordEvent()

    /** Variant of [FieldsValidationCorrect] without validation results. */
    object FieldsValidationCorrectDD : OnboardingPasswordEvent()

    /** Emitted after the user has been logged out. */
    object Logout : OnboardingPasswordEvent()

    /**
     * Emitted when an error occurs.
     *
     * @property exception The underlying error (empty [Throwable] if not available).
     */
    open class OnboardingPasswordError(val exception: Throwable = Throwable()) : OnboardingPasswordEvent()

    /** Emitted after the password has been successfully registered. */
    object OnboardingPasswordRegistered : OnboardingPasswordEvent()
}
