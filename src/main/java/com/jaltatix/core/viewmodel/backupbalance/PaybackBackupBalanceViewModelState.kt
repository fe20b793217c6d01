/*
 * Payback screen state: the cash advance and card balances, both 0.0 at first, and an exceeded
 * flag.
 */
package com.jaltatix.core.viewmodel.backupbalance

import com.jaltatix.core.viewmodel.MviBaseViewState

data class PaybackBackupBalanceViewModelState(
    val isLoading: Boolean = false,
    val cashAdvanceBalance: Double = 0.0,
    val cardBalance: Double = 0.0,
    val isBalanceExceeded: Boolean = false
) : MviBaseViewState
