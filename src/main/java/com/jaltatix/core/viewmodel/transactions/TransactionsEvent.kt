/*
 * One-off events of the card transactions screen. OnTransactionsLoaded carries the pending and
 * posted lists together, while OnTransactionsUpdated carries one list tagged with a
 * CardTransactionType to say which kind it holds. The other events carry an error, a help topic,
 * the balance or filter range as text, or a transaction whose details to show.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.api.client.model.Transaction
import com.jaltatix.core.contentful.HelpTopic

sealed class TransactionsEvent {
    data class TransactionsError(val exception: Throwable) : TransactionsEvent()
    data class OnHelpTopicFetched(val helpTopic: HelpTopic) : TransactionsEvent()
    data class BalanceLoaded(val balance: String) : TransactionsEvent()
    data class ShowCardTransactionDetails(val transaction: Transaction) : TransactionsEvent()
    data class OnFilterRangeUpdated(val range: String) : TransactionsEvent()
    data class OnTransactionsUpdated(
        val transactions: List<Transaction>,
        val type: CardTransactionType,
    ) : TransactionsEvent()
    data class OnTransactionsLoaded(
        val pendingTransactions: List<Transaction>,
        val postedTransactions: List<Transaction>,
    ) : TransactionsEvent()
}
