/*
 * Reacts to transaction-summary actions after they have reached the reducers. Paging and
 * refreshing both go through loadItems, which asks for up to 30 succeeded or failed transactions
 * and turns either outcome into one LoadItemsResponse action. The list in that action is built
 * from a snapshot of the store state taken when the request starts, so the reducers always receive
 * a whole list. Screen views only send an analytics event.
 */
package dosh.core.arch.redux.middleware

import dosh.core.model.AccountTransactionInfo
import dosh.core.model.TransactionStatus
import dosh.core.redux.action.AccountTransactionAction
import dosh.core.redux.appstate.PoweredByAppState
import kf.CaeProvider
import lf.AnalyticsEvent
import r7.NetworkApi
import org.rekotlin.Action as AppAction

class AccountTransactionMiddleware(
    private val networkApi: NetworkApi,
    val caeProvider: CaeProvider
) : Middleware<PoweredByAppState> {
    companion object {
        private const val LIMIT = 30
        /**
         * Only settled statuses are paged; pending transactions arrive in their own field of the
         * response.
         */
        private val statusFilter = listOf(TransactionStatus.SUCCEEDED, TransactionStatus.FAILED)
    }

    private lateinit var dispatchFunction: (AppAction) -> Unit

    /**
     * A null token means start over: success replaces the list and failure clears it. A non-null
     * token appends to the items held when the call began, or keeps them on failure.
     */
    private fun loadItems(token: String?, state: PoweredByAppState?, dispatch: (AppAction) -> Unit) {
        val pendingTransactions = state?.transactionSummaryAppState?.pendingTransactions
        // Read before the request. For example, with 30 items held and 30 returned for a token,
        // the response carries 60, and anything added to the store while the call was in flight is
        // not counted.
        val items = state?.transactionSummaryAppState?.items
        // On failure the titles and the pending list from the earlier state are kept, while
        // pagination, header, info and walletEmpty are cleared and the error is set.
        networkApi.loadTransactions(
            token,
            LIMIT,
            statusFilter,
            onSuccess = { obj: AccountTransactionInfo ->
                val action = AccountTransactionAction.LoadItemsResponse(
                    transationsTitle = obj.transactionsTitle,
                    items = (if (token == null) obj.transactions.items else items.orEmpty() + obj.transactions.items),
                    pagination = obj.transactions.pagination,
                    pendingTransactionTitle = obj.pendingTransactionsTitle,
                    pendingItems = obj.pendingTransactions,
                    headerDetail = obj.headerDetail,
                    transactionInfo = obj.transactionInfo,
                    error = null,
                    walletEmpty = obj.walletEmpty
                )
                dispatch(action)
            },
            onError = { t: Throwable ->
                val action = AccountTransactionAction.LoadItemsResponse(
                    transationsTitle = state?.transactionSummaryAppState?.transactionsTitle,
                    items = if (token == null) null else items,
                    pagination = null,
                    pendingTransactionTitle = state?.transactionSummaryAppState?.pendingTransactionsTitle,
                    pendingItems = pendingTransactions,
                    headerDetail = null,
                    transactionInfo = null,
                    error = t,
                    walletEmpty = null
                )
                dispatch(action)
            }
        )
    }

    override fun invoke(
        dispatch: (AppAction) -> Unit,
        state: () -> PoweredByAppState?
    ): ((AppAction) -> Unit) -> ((AppAction) -> Unit) {
        return { next ->
            { action ->
                this.dispatchFunction = dispatch;
                // The action is passed on first, so the state() calls below already reflect it.
                next(action)
                when (action) {
                    is AccountTransactionAction.LoadMoreItems -> {
                        // With no stored pagination token this is null, so LoadMoreItems behaves
                        // like a refresh and replaces the list.
                        val token = state()?.transactionSummaryAppState?.pagination?.token
                        loadItems(token, state(), dispatch)
                    }

                    is AccountTransactionAction.Refresh -> {
                        loadItems(null, state(), dispatch)
                    }
                    is AccountTransactionAction.ScreenViewed -> {
                        caeProvider.track(AnalyticsEvent("AccountSummaryScreen"))
                    }
                }
            }
        }
    }
}
