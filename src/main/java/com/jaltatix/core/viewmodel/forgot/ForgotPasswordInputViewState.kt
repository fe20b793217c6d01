package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The button is enabled once both passwords pass the validator.
 */
data class ForgotPasswordInputViewState(
    val isLoading: Boolean = false,
    val newPassword: String? = null,
    val confirmedPassword: String? = null,
    val valid: Boolean = false
) : MviBaseViewState {
    val isButtonEnabled: Boolean get() = valid
}
