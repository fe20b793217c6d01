/*
 * Backup balance eligibility screen state: an amount that defaults to 50, one flag per requirement
 * code, and areAllRequirementsValid, which is stored here rather than computed.
 */
package com.jaltatix.core.viewmodel.backupbalance

import com.jaltatix.core.viewmodel.MviBaseViewState

data class BackupBalanceEligibilityViewModelState(
    val isLoading: Boolean = false,
    val amount: Int = 50,
    val hasBackupBalanceCashAdvance: Boolean = false,
    val isCode1000Valid: Boolean = false,
    val isCode1005Valid: Boolean = false,
    val isCode1003Valid: Boolean = false,
    val areAllRequirementsValid: Boolean = false
) : MviBaseViewState
