/*
 * Closed set of one-off results for taking a backup balance, each case carrying the data its
 * handler needs.
 */
package com.jaltatix.core.viewmodel.backupbalance

import com.jaltatix.core.contentful.LegalTopic

sealed class TakeBackupBalanceEvent {
    data class OnTakeBackupBalanceSuccess(val amountTaken: String) : TakeBackupBalanceEvent()
    /**
     * With no argument, a fresh message-less Throwable is used.
     */
    data class TakeBackupBalanceError(val exception: Throwable = Throwable()) : TakeBackupBalanceEvent()
    data class ShowTermsAndConditionsPDF(val pdfFile:String,val screenTitle:String): TakeBackupBalanceEvent()
    data class OnLegalTopicLoaded(val legalTopic : LegalTopic) : TakeBackupBalanceEvent()
}
