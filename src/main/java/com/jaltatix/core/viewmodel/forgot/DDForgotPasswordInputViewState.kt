/*
 * Holds the loading flag, both password fields and the next button's state. No field has a
 * default, so each one must be passed.
 */
package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.core.viewmodel.MviBaseViewState

data class DDForgotPasswordInputViewState(
    val isLoading: Boolean,
    val newPasswordField: PasswordFieldType.NewPassword,
    val confirmedPasswordField: PasswordFieldType.ConfirmedPassword,
    val isNextButtonEnabled: Boolean
) : MviBaseViewState
