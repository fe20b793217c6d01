package com.jaltatix.core.viewmodel.onboarding

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * fieldsError is one map shared by every copy of the state; the view model writes the errors into
 * it in place. disableDDBtn is true once both passwords pass the validator.
 */
data class OnboardingPasswordViewModelState(
    val isProcessing: Boolean = false,
    val newPassword: String = "",
    val confirmedPassword: String = "",
    val isTnCAccepted: Boolean = false,
    val isPrivacyPolicyAccepted: Boolean = false,
    val isPasswordWithMinimumLength: Boolean = false,
    val isPasswordWithSpecialCharacters: Boolean = false,
    val isPasswordWithUpperLowerCase: Boolean = false,
    val disableDDBtn: Boolean = false,
    val securityQuestion: SecurityQuestion? = null,
    val fieldsError: MutableMap<CreatePasswordFieldType, CreatePasswordFieldErrors> = mutableMapOf()
) : MviBaseViewState {
    val shouldAnimate: Boolean get() = isProcessing
}
