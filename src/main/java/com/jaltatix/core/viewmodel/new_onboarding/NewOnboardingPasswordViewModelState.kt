/*
 * New-onboarding password state; both passwords start empty and Next starts disabled, changed only
 * through copy.
 */
package com.jaltatix.core.viewmodel.new_onboarding

import com.jaltatix.core.viewmodel.MviBaseViewState

data class NewOnboardingPasswordViewModelState(
    val isLoading: Boolean = false,
    val newPassword: String = "",
    val confirmedPassword: String = "",
    val isPasswordValid: Boolean = false,
    val isNextEnabled: Boolean = false
) : MviBaseViewState
