/*
 * Mutable state for a transaction summary: list items with pagination, pending transactions,
 * header and title texts, transaction info, an error and an empty-wallet value.
 */
package dosh.core.redux.appstate

import dosh.core.model.Pagination
import dosh.core.model.PendingTransaction
import dosh.core.model.TransactionInfo
import dosh.core.model.TransactionItem
import dosh.core.model.WalletEmpty

/**
 * Two separate loading flags track the items load and the load of more items independently; every
 * other field starts null, so a no-argument instance is empty.
 */
data class TransactionSummaryAppState(
    var items: List<TransactionItem>? = null,
    var pagination: Pagination? = null,
    var itemsLoading: Boolean = false,
    var loadingMore: Boolean = false,
    var pendingTransactions: List<PendingTransaction>? = null,
    var headerDetail: String? = null,
    var transactionInfo: TransactionInfo? = null,
    var error: Throwable? = null,
    var pendingTransactionsTitle: String? = null,
    var transactionsTitle: String? = null,
    var walletEmpty: WalletEmpty? = null
)
