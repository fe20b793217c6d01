/*
 * Checks the payout filter of the EWA transactions view model. It builds the filter list, fetches
 * payouts for a selected month, and ignores an index outside that list.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.api.client.model.upc.PayoutsHistoryResponse
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class EWATransactionsRulesTest {

    @Test
    fun selectingAMonthFetchesItsPayoutsAndAnIndexOutOfRangeFetchesNothing() {
        val periods = mutableListOf<List<Any?>>()
        // Each payout request's arguments, the period start and end, are stored in periods.
        val api = FakeApi(mapOf("getUserPayouts" to { args -> periods += args.toList(); flowOf(PayoutsHistoryResponse("success", "")) }))
        val viewModel = EWATransactionsViewModel(api.api, InlineDispatchers, testPreferences())

        // Building the filter list creates seven entries and fetches nothing.
        viewModel.initFilter(TransactionFilter("All"))
        assertEquals(7, viewModel.state.value.filterList.size)
        assertEquals(emptyList<List<Any?>>(), periods)

        viewModel.selectFilter(2)
        val month = LocalDate.now().minusMonths(2).withDayOfMonth(1)
        // Index 2 asks for the whole month two months back: from its first day to the first day of
        // the month after.
        assertEquals(listOf(month, month.plusMonths(1)), periods.single())

        // With seven entries the valid indexes are 0 to 6, so 7 fetches nothing and leaves no
        // entry selected.
        viewModel.selectFilter(7)
        assertEquals(1, periods.size)
        assertEquals(0, viewModel.state.value.filterList.count { it.isSelected })
    }
}
