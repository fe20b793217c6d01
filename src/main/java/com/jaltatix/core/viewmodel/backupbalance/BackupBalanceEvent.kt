/*
 * One-off backup balance events: a flag saying whether details are available, or an error wrapping
 * a throwable.
 */
package com.jaltatix.core.viewmodel.backupbalance

sealed class BackupBalanceEvent {
    data class BackupBalanceDetailsFetched(val areDetailsAvailable: Boolean) : BackupBalanceEvent()
    data class BackupBalanceError(val exception: Throwable = Throwable()) : BackupBalanceEvent()
}
