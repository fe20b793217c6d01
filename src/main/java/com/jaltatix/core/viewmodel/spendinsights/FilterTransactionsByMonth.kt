/*
 * Reducer that stores only the transaction entries whose date falls in the selected month as the
 * state's filtered map.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.Transaction
import org.threeten.bp.LocalDate
import org.threeten.bp.Month

internal class FilterTransactionsByMonth(
    private val transactionsMap: Map<LocalDate, List<Transaction>>,
    private val selectedMonth: Month,
) : (SpendInsightsState) -> SpendInsightsState {
    /**
     * Only the month is compared, so entries from the same month in different years are all kept,
     * and no match gives an empty map.
     */
    override fun invoke(state: SpendInsightsState): SpendInsightsState =
        state.copy(
            filteredTransactionsMap = transactionsMap.filter { it.key.month == selectedMonth },
        )
}
