package com.jaltatix.core.viewmodel.onboarding

/**
 * The inputs of the create-password screen that can hold an error.
 */
enum class CreatePasswordFieldType {
    PASSWORD,
    CONFIRM_PASSWORD,
    TnC,
    PRIVACY_POLICY
}
