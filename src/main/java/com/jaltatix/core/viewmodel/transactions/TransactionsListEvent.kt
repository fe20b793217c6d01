/*
 * One-off events of the transactions list screen: an error, a fetched help topic, or the updated
 * list of transactions.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.api.client.model.Transaction
import com.jaltatix.core.contentful.HelpTopic

sealed class TransactionsListEvent {
    data class TransactionsError(val exception: Throwable) : TransactionsListEvent()
    data class OnHelpTopicFetched(val helpTopic: HelpTopic) : TransactionsListEvent()
    data class OnTransactionsUpdated(val transactions: List<Transaction>) : TransactionsListEvent()
}
