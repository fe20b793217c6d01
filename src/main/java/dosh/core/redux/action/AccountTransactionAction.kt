/*
 * Actions for the transaction summary, each routed from PoweredByAppState to its
 * transactionSummaryAppState slice and changed in place. Refresh and LoadMoreItems clear the error
 * and raise a loading flag. LoadItemsResponse then lowers both flags and replaces the stored
 * fields with its own values.
 */
package dosh.core.redux.action

import dosh.core.model.Pagination
import dosh.core.model.PendingTransaction
import dosh.core.model.TransactionInfo
import dosh.core.model.TransactionItem
import dosh.core.model.WalletEmpty
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.TransactionSummaryAppState

sealed class AccountTransactionAction : DoshAction() {

    override fun reduce(state: PoweredByAppState) {
        reduce(state.transactionSummaryAppState)
    }

    abstract fun reduce(state: TransactionSummaryAppState)

    /**
     * Reducing this action leaves the state as it was.
     */
    object ScreenViewed : AccountTransactionAction() {
        override fun reduce(state: TransactionSummaryAppState) {

        }
    }

    object Refresh : AccountTransactionAction() {
        override fun reduce(state: TransactionSummaryAppState) {
            state.apply {
                error = null
                // Clearing items and pending transactions makes a refresh start from empty lists
                // rather than showing the old ones.
                items = null
                pendingTransactions = null
                itemsLoading = true
            }
        }
    }

    object LoadMoreItems : AccountTransactionAction() {

        override fun reduce(state: TransactionSummaryAppState) {

            state.apply {
                error = null
                // Existing items, pagination and titles stay in place while more are loading; only
                // the error is cleared.
                loadingMore = true

            }
        }

    }

    data class LoadItemsResponse(
        val transationsTitle: String?,
        val items: List<TransactionItem>?,
        val pagination: Pagination?,
        val pendingTransactionTitle: String?,
        val pendingItems: List<PendingTransaction>?,
        val headerDetail: String?,
        val transactionInfo: TransactionInfo?,
        val error: Throwable?,
        val walletEmpty: WalletEmpty?
    ) : AccountTransactionAction() {

        override fun reduce(state: TransactionSummaryAppState) {
            // Each field is assigned directly, nulls included, so the new items replace the stored
            // list instead of being added to it.
            state.apply {
                itemsLoading = false
                loadingMore = false
                transactionsTitle = transationsTitle
                items = this@LoadItemsResponse.items
                pagination = this@LoadItemsResponse.pagination
                pendingTransactionsTitle = pendingTransactionTitle
                pendingTransactions = pendingItems
                headerDetail = this@LoadItemsResponse.headerDetail
                // In the transactionInfo check below, a null info counts as 0 characters and is
                // kept, and info of exactly 280 characters still passes.
                error = this@LoadItemsResponse.error
                // Transaction info longer than 280 characters is dropped
                transactionInfo = this@LoadItemsResponse.transactionInfo.takeIf { (it?.info?.count()
                        ?: 0) <= 280 }
                walletEmpty = this@LoadItemsResponse.walletEmpty
            }
        }

    }

}
