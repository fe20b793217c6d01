package com.jaltatix.core.viewmodel.settings

/**
 * Why the change password screen is shown.
 */
enum class ChangePasswordMode {
    CHANGE_PASSWORD,
    RESET_TEMPORARY_PASSWORD,
    FORGOT_PASSWORD
}
