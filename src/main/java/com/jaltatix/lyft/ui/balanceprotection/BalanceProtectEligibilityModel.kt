/*
 * A row's text plus a drawable resource id for the eligibility delegate.
 */
package com.jaltatix.lyft.ui.balanceprotection

data class BalanceProtectEligibilityModel(
    val title: String,
    val icon: Int
)
