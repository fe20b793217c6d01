/*
 * Onboarding web step state; both flags start false and change only by copy.
 */
package com.jaltatix.core.viewmodel.onboarding

import com.jaltatix.core.viewmodel.MviBaseViewState

data class OnBoardingWebViewModelState(
    val isLoading: Boolean = false,
    val userAlreadyOnboarded: Boolean = false,
    val isDeviceMismatched: Boolean = false
) : MviBaseViewState
