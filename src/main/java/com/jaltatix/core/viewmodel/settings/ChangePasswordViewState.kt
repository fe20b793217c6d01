/*
 * Holds the change password form: the mode, the three entered passwords, per-rule flags for the
 * new password, a PIN error text, per-field errors and whether Continue is enabled. copy() keeps
 * the same fieldsError map, so writes made in place reach every copied state.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.viewmodel.onboarding.CreatePasswordFieldErrors
import com.jaltatix.core.viewmodel.onboarding.CreatePasswordFieldType

/**
 * [fieldsError] is written in place by the view model's EWA checks.
 */
data class ChangePasswordViewState(
    val loading: Boolean = false,
    val modeOfChange: ChangePasswordMode = ChangePasswordMode.CHANGE_PASSWORD,
    val isForResetPassword: Boolean = false,
    val oldPassword: String = "",
    val newPassword: String = "",
    val confirmedPassword: String = "",
    val isContinueButtonEnabled: Boolean = false,
    val isPasscodeMismatch: Boolean = false,
    val isPasswordRecentlyUsedUbE: Boolean = false,
    val isPasswordWithMinimumLength: Boolean = false,
    val isPasswordWithSpecialCharacters: Boolean = false,
    val isPasswordWithUpperLowerCase: Boolean = false,
    val pinErrorMessage: String = "",
    val fieldsError: MutableMap<CreatePasswordFieldType, CreatePasswordFieldErrors> = mutableMapOf(),
) : MviBaseViewState {
    /**
     * isLoading reads loading, so code written against either name sees the same flag.
     */
    val isLoading: Boolean get() = loading
}
