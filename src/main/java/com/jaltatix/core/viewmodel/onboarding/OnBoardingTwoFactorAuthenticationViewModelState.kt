/*
 * Two-factor onboarding state: loading, email validity and error display, all false by default.
 */
package com.jaltatix.core.viewmodel.onboarding

import com.jaltatix.core.viewmodel.MviBaseViewState

data class OnBoardingTwoFactorAuthenticationViewModelState(
    val isLoading: Boolean = false,
    val isEmailValid: Boolean = false,
    val showError: Boolean = false
) : MviBaseViewState
