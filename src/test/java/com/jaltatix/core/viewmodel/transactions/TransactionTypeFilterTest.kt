/*
 * Checks the transactions list view model's type filter. Transactions are fetched when the field
 * is built. The filter types are fetched on initTypeFilter, and selecting a type narrows the list.
 * Each result is read from the last update event sent, because the view model may send several
 * events.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.api.client.model.Transaction
import com.jaltatix.api.client.model.TransactionResponseData
import com.jaltatix.api.client.model.TransactionTypeFilterItem
import com.jaltatix.api.client.model.TransactionTypeFiltersResponseData
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionTypeFilterTest {

    /**
     * A posted purchase and a pending payout. Each has the filter type it should be kept under.
     */
    private val purchase = Transaction(transactionId = "1", transactionFilterType = "PURCHASES", status = "Posted")
    private val payout = Transaction(transactionId = "2", transactionFilterType = "LYFT_PAYOUTS", status = "Pending")

    /**
     * Built as a field, so its transaction fetch starts when the test instance is created. The
     * fake picks its response by method name and returns null for any other call.
     */
    private val viewModel = TransactionsListViewModel(
        fakeApiService { call ->
            when (call) {
                "getTransactionswithStatusFlow" -> flowOf(TransactionResponseData(arrayOf(payout, purchase)))
                "getTransactionFiltersFlow" -> flowOf(
                    TransactionTypeFiltersResponseData(
                        listOf(
                            TransactionTypeFilterItem(type = "LYFT_PAYOUTS", displayName = "Payouts"),
                            TransactionTypeFilterItem(type = "ALL_TRANSACTIONS", displayName = "All"),
                        )
                    )
                )
                else -> null
            }
        },
        ContentfulClient("space", "token", false, "master", "tag"),
        testPreferences(),
        InlineDispatchers,
    )

    /** The transactions of the latest list update sent so far. */
    private fun shownIds() = runBlocking {
        var latest: TransactionsListEvent? = null
        // Keeps taking events until none arrives within 100 ms, so latest is the most recent
        // update sent.
        while (true) latest = withTimeoutOrNull(100) { viewModel.events.first() } ?: break
        (latest as TransactionsListEvent.OnTransactionsUpdated).transactions.map { it.transactionId }
    }

    @Test
    fun allTransactionsComeFirstAndASelectedTypeKeepsOnlyItsTransactions() {
        // The fake returned the payout first, but the list shows the purchase first.
        assertEquals(listOf("1", "2"), shownIds())
        // The pending payout in the list sets the flag that shows the pending-transaction banner.
        assertTrue(viewModel.state.value.showPendingTransactionInfoBanner)

        viewModel.initTypeFilter()
        // The all-transactions type comes first, although the API listed it second.
        assertEquals(listOf("ALL_TRANSACTIONS", "LYFT_PAYOUTS"), viewModel.state.value.transactionTypes?.map { it.type })
        assertEquals(listOf("1", "2"), shownIds())

        viewModel.selectTransactionTypeFilter("LYFT_PAYOUTS")
        // Only the transaction whose filter type matches the selected type is kept.
        assertEquals(listOf("2"), shownIds())
    }
}
