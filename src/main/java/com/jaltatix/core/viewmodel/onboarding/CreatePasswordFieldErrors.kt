package com.jaltatix.core.viewmodel.onboarding

/**
 * Outcome of checking one field of the create password form.
 */
enum class CreatePasswordFieldErrors {
    NO_ERROR,
    EMPTY,
    CONFIRM_PASSWORD_MISMATCH,
    PASSWORD_REQUIREMENTS_NOT_MET
}
