/*
 * Immutable screen state for the high-savings flow, updated by copying it with changed fields.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.core.viewmodel.MviBaseViewState

data class HighSavingsAccountViewState(
    val isLoading: Boolean = false,
    val userData: HighSavingsUserData = HighSavingsUserData(),
    val isFirstTime: Boolean? = false,
    val termsConditionChecked: Boolean? = false,
    val goalBalance: Double = 0.0,
    val shouldDisplaySavingsAccount: Boolean? = false,
    val shouldDisplayTaxFormsOption: Boolean = false
): MviBaseViewState
