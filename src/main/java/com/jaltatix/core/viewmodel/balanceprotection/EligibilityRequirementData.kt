/*
 * Pairs an eligibility code with whether it is met, defaulting to unmet.
 */
package com.jaltatix.core.viewmodel.balanceprotection

data class EligibilityRequirementData(
    val code: BalanceProtectEligibilityCode,
    val valid: Boolean = false,
)
