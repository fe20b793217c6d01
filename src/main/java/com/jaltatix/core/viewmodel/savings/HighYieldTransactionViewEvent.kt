/*
 * Signals of the high-yield transactions screen: failure, help topic and transactions.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.highsavings.HighSavingsTransactions
import com.jaltatix.core.contentful.HelpTopic

sealed class HighYieldTransactionViewEvent {
    data class Error(val throwable: Throwable) : HighYieldTransactionViewEvent()
    data class OnHelpTopicLoaded(val helpTopic: HelpTopic) : HighYieldTransactionViewEvent()
    /**
     * Loaded rows are untyped (MutableList<Any>), unlike the typed HighSavingsTransactions list
     * used for updates.
     */
    data class OnTransactionsLoaded(val transactions: MutableList<Any>) : HighYieldTransactionViewEvent()
    data class OnTransactionsUpdated(val transactions: List<HighSavingsTransactions>) : HighYieldTransactionViewEvent()
}
