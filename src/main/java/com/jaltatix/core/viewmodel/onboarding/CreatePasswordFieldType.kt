package com.jaltatix.core.viewmodel.onboarding

/**
 * Fields of the create password form that carry an error.
 */
enum class CreatePasswordFieldType {
    PASSWORD,
    CONFIRM_PASSWORD,
    PRIVACY_POLICY,
    TnC
}
