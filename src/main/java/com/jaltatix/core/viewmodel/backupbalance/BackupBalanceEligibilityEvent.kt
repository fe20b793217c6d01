/*
 * Events for backup balance eligibility; the error case carries a Throwable.
 */
package com.jaltatix.core.viewmodel.backupbalance

sealed class BackupBalanceEligibilityEvent {
    data class BackupBalanceEligibilityEventError(
        val exception: Throwable = Throwable(),
    ) : BackupBalanceEligibilityEvent()
}
