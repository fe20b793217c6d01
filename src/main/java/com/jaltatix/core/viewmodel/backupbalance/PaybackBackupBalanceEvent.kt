/*
 * Outcomes of paying back a backup balance: success with the amount as text, or a failure.
 */
package com.jaltatix.core.viewmodel.backupbalance

sealed class PaybackBackupBalanceEvent {
    data class OnPaybackBackupBalanceSuccess(
        val isPaybackBackupBalanceSuccess: Boolean,
        val paybackBackupAmount: String
    ) : PaybackBackupBalanceEvent()
    data class PaybackBackupBalanceError(val exception: Throwable = Throwable()) : PaybackBackupBalanceEvent()
}
