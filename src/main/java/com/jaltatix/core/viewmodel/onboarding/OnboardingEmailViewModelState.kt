/*
 * Onboarding email state; email starts empty and isEmailValid starts false.
 */
package com.jaltatix.core.viewmodel.onboarding

import com.jaltatix.core.viewmodel.MviBaseViewState

data class OnboardingEmailViewModelState(
    val isLoading: Boolean = false,
    val email: String = "",
    val isEmailValid: Boolean = false
) : MviBaseViewState
