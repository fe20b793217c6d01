/*
 * Immutable verify-email screen state; the defaults give the initial screen: timer at 30, nothing
 * loading, expired or retried.
 */
package com.jaltatix.core.viewmodel.onboarding

import com.jaltatix.core.viewmodel.MviBaseViewState

data class OnboardingVerifyEmailViewState(
    val isLoading: Boolean = false,
    val timer: Int = 30,
    val tokenExpired: Boolean = false,
    val tryAgain: Boolean = false,
) : MviBaseViewState
