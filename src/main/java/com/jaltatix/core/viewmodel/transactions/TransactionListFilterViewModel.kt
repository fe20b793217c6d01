/*
 * Edits a transaction date filter held in view-model state and keeps its start and end about a
 * month apart. Setting one bound replaces the other when it is missing, on the wrong side, or more
 * than 30 days away. Both setters then call updateRange, which copies filter.start and filter.end
 * into the state's own start and end fields.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.viewmodel.MviBaseViewModel
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

class TransactionListFilterViewModel(private val dispatchers: DispatcherProvider) :
    MviBaseViewModel<TransactionListFilterViewModelState, TransactionListFilterEvent>(
        TransactionListFilterViewModelState()
    ) {

    fun updateFilter(filter: TransactionFilter) {
        updateState { it.copy(filter = filter) }
    }

    fun updateStart(value: LocalDate) {
        var filterEnd = state.value.filter.end
        if (filterEnd == null || value > filterEnd) {
            filterEnd = value.plusMonths(1)
        }
        // Days are counted between midnights. A one-month end set just above can itself be 31 days
        // away, so it is recomputed here and capped at today.
        if (Duration.between(value.atStartOfDay(), filterEnd.atStartOfDay())
                .toDays() > 30
        ) {
            filterEnd = value.plusMonths(1)
            if (filterEnd > LocalDate.now()) {
                filterEnd = LocalDate.now()
            }
        }
        updateState { it.copy(filter = it.filter.copy(start = value, end = filterEnd)) }
        updateRange()

    }

    fun updateEnd(value: LocalDate) {
        var filterStart = state.value.filter.start
        if (filterStart == null || value < filterStart) {
            filterStart = value.minusMonths(1)
        }
        // Unlike in updateStart, the recomputed start is not capped at any date.
        if (Duration.between(filterStart.atStartOfDay(), value.atStartOfDay())
                .toDays() > 30
        ) {
            filterStart = value.minusMonths(1)
        }
        updateState { it.copy(filter = it.filter.copy(start = filterStart, end = value)) }
        updateRange()
    }

    fun updateRange() {
        updateState { it.copy(start = it.filter.start) }
        updateState { it.copy(end = it.filter.end) }
    }

}
