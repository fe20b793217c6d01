/*
 * Why a create-password field failed its check, or NO_ERROR.
 */
package com.jaltatix.core.viewmodel.onboarding

enum class CreatePasswordFieldErrors {
    NO_ERROR,
    EMPTY,
    CONFIRM_PASSWORD_MISMATCH,
    PASSWORD_REQUIREMENTS_NOT_MET
}
