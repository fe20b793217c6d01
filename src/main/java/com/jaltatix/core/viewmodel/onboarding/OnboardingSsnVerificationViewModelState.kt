package com.jaltatix.core.viewmodel.onboarding

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * ssnFailureTries counts the wrong codes the user may still enter; at 0 the account is locked.
 * isTreatment tells which screen layout the onboarding experiment gives.
 */
data class OnboardingSsnVerificationViewModelState(
    val isLoading: Boolean = false,
    val code: String = "",
    val isSsnValid: Boolean = false,
    val isTreatment: Boolean = false,
    val ssnFailureTries: Int = SSN_TRIES
) : MviBaseViewState {
    val shouldAnimate: Boolean get() = isLoading
    val experimentStatus: Boolean get() = isTreatment

    companion object {
        const val SSN_TRIES = 3
    }
}
