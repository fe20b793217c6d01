/*
 * Take backup balance screen state; not eligible by default, with eligibleAmount preset to 50.0.
 */
package com.jaltatix.core.viewmodel.backupbalance

import com.jaltatix.core.viewmodel.MviBaseViewState

data class TakeBackupBalanceViewModelState(
    val isLoading: Boolean = false,
    val isEligible: Boolean = false,
    val eligibleAmount: Double = 50.0
) : MviBaseViewState
