/*
 * Builds month-long TransactionFilter presets and shows them through a RecyclerView adapter held
 * in state. initFilter writes the list into state. The collector registered in init hands each new
 * filterList to that adapter with a diff callback. addDelegate registers item delegates on the
 * same adapter's delegates manager.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import org.threeten.bp.LocalDate

class TransactionsDateFilterViewModel : MviBaseViewModel<TransactionsDateFilterViewModelState, TransactionsDateFilterEvent>(TransactionsDateFilterViewModelState()) {

    init {
        collectStateProperty(TransactionsDateFilterViewModelState::filterList) { filtersList ->
            state.value.filterListAdapter.set(filtersList)
            { old, new ->
                RecyclerViewDiffUtilForAny(old, new)
            }
        }
    }

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.filterListAdapter.delegatesManager.addDelegate(delegate)
    }

    fun initFilter(defaultFilter: TransactionFilter? = null) {

        // One filter per calendar month for the last six months
        val filters = (1..6).map { offset ->
            val targetDate = LocalDate.now().minusMonths(offset.toLong())
            // Offsets 1 to 6 start at the first day of a past month, so the current month is never
            // offered.
            val startDate = LocalDate.of(targetDate.year, targetDate.month, 1)
            val endDate = startDate.plusMonths(1)
            TransactionFilter(
                text = TimeUtils.toShortMonthYearDisplayDate(startDate),
                start = startDate,
                end = endDate
            )
        }.toMutableList()
        if (defaultFilter != null) {
            // A supplied default goes first, ahead of the six month presets, which gives seven
            // items.
            filters.add(0, defaultFilter)
        }

        updateState { it.copy(filterList = filters) }
    }
}
