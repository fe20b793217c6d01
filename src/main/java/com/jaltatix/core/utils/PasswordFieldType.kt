package com.jaltatix.core.utils

/**
 * The two fields of the change password form: the new password and its confirmation.
 */
enum class PasswordFieldType {
    NEW_PASSWORD,
    UPDATE_PASSWORD
}
