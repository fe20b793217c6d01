/*
 * Immutable screen state for balance-protection enrollment, implementing MviBaseViewState; its
 * defaults describe a screen before any data loads, with nothing accepted, unlockable or loading.
 */
package com.jaltatix.core.viewmodel.balanceprotection

import com.jaltatix.core.viewmodel.MviBaseViewState

data class BalanceProtectionEnrollmentViewModelState(
    val showLoading: Boolean = false,
    val isTermsAndConditionsAccepted: Boolean = false,
    val eligibleAmount: String = "0",
    val shouldLogoutUser: Boolean = false,
    val requirementData: List<EligibilityRequirementData> = emptyList(),
    val canUnlockBalanceProtect: Boolean = false,
    val latestRewardTier: String = ""
) : MviBaseViewState
