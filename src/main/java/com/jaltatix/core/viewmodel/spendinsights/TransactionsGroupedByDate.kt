/*
 * Reducer that stores the given transactions in state, grouped by their local date in the zone
 * that DataHelper uses, with each day's list sorted by Transaction's natural order.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.spendinsights.Transaction

internal class TransactionsGroupedByDate(private val transactions: List<Transaction>) : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState) = state.copy(transactions = transactions.groupBy { DataHelper().getLocalDateByZone(it.date) }.mapValues { it.value.sorted() })
}
