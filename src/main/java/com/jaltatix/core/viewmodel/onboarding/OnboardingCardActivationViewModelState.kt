package com.jaltatix.core.viewmodel.onboarding

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The maintenance flags come from the stored Android configs: a feature reported as disabled is
 * under maintenance.
 */
data class OnboardingCardActivationViewModelState(
    val isLoginMaintenanceEnabled: Boolean = false,
    val isVCMaintenanceEnabled: Boolean = false
) : MviBaseViewState {
    fun isCardActivationDisabled(): Boolean = isLoginMaintenanceEnabled

    fun isVirtualCardDisabled(): Boolean = isVCMaintenanceEnabled
}
