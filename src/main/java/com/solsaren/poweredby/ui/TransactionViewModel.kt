/*
 * Turns the store's transaction summary and account summary into the account screen's header and
 * its list of rows. It subscribes to the store when built and unsubscribes in onCleared. Every
 * store update runs newState, which rebuilds both LiveData values. screenSeen, refresh and
 * loadMore only dispatch actions, and their results come back through newState.
 */
package com.solsaren.poweredby.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dosh.core.extensions.update
import dosh.core.model.TransactionStatus
import dosh.core.redux.action.AccountTransactionAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.ui.TransactionItemWrapper
import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType

/**
 * The account activity: the wallet's pending and settled transactions as rows, and the header of
 * the user who earned them, from the store's transaction summary.
 */
class TransactionViewModel(
    application: Application,
    private val store: StoreType<PoweredByAppState>
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    val transactions = MutableLiveData<TransactionUiModel>()
    val header = MutableLiveData<HeaderUiModel>()

    init {
        store.subscribe(this)
    }

    fun screenSeen() = store.dispatch(AccountTransactionAction.ScreenViewed)

    fun refresh() = store.dispatch(AccountTransactionAction.Refresh)

    /** The next page, when there is one and none is loading. */
    fun loadMore() {
        val summary = store.state.transactionSummaryAppState
        // A null pagination counts as no next page. Skipping while a page or the first items load
        // keeps repeated scroll calls during one load from dispatching again.
        if (summary.pagination?.hasNextPage == true && !summary.loadingMore && !summary.itemsLoading) {
            store.dispatch(AccountTransactionAction.LoadMoreItems)
        }
    }

    override fun newState(state: BaseAppState) {
        // A state of any other type is ignored, so both LiveData values keep their last values.
        val appState = state as? PoweredByAppState ?: return
        val summary = appState.transactionSummaryAppState
        // A missing name or profile image becomes an empty string.
        header.update(
            HeaderUiModel(appState.accountSummaryAppState.name.orEmpty(), appState.accountSummaryAppState.profileImageUrl.orEmpty(), summary.headerDetail)
        )
        val pending = summary.pendingTransactions.orEmpty()
        val settled = summary.items.orEmpty()
        // No rows until a first page arrives; an empty wallet shows its empty state.
        val rows = when {
            // Null rows means nothing has loaded yet. If one list is null and the other is empty,
            // the next branch yields an empty list instead.
            summary.items == null && summary.pendingTransactions == null -> null
            pending.isEmpty() && settled.isEmpty() -> emptyList()
            else -> mutableListOf<TransactionItemWrapper>().apply {
                // The rows come out in this order: info, pending header, pending rows, separator,
                // recent header, settled rows, loading. For example, 1 pending and 2 settled rows
                // (one FAILED) with no info give PendingHeader, Pending, LineSeparator,
                // RecentHeader, FailedTransaction, SucceedTransaction.
                summary.transactionInfo?.info?.let { add(TransactionItemWrapper.RewardSummaryInfo(it)) }
                if (pending.isNotEmpty()) {
                    add(TransactionItemWrapper.PendingHeader(summary.pendingTransactionsTitle))
                    pending.forEach { add(TransactionItemWrapper.Pending(it)) }
                }
                if (settled.isNotEmpty()) {
                    // The separator appears only when both sections are present.
                    if (pending.isNotEmpty()) add(TransactionItemWrapper.LineSeparator())
                    add(TransactionItemWrapper.RecentHeader(summary.transactionsTitle))
                    settled.forEach {
                        // Only the FAILED status gets a failed row; every other status is shown as
                        // succeeded.
                        add(if (it.status == TransactionStatus.FAILED) TransactionItemWrapper.FailedTransaction(it) else TransactionItemWrapper.SucceedTransaction(it))
                    }
                }
                // While the next page loads, a loading row goes last.
                if (summary.loadingMore) add(TransactionItemWrapper.Loading())
            }
        }
        // Loading, error and empty-wallet flags travel with the rows, so the screen can pick its
        // state even when rows is null or empty.
        transactions.update(TransactionUiModel(rows, summary.itemsLoading, summary.error, summary.walletEmpty))
    }

    override fun onCleared() {
        store.unsubscribe(this)
    }
}
