/*
 * Loads payouts for whichever transaction filter is selected and exposes loading flag, payouts and
 * filter list through MVI state. initFilter builds the filter list, and selectFilter marks one
 * entry as selected. The block in init reacts to each new filter list by cancelling any running
 * request and starting getPayouts for the selected filter. Errors and logout go out as one-off
 * events.
 */
package com.jaltatix.core.viewmodel.transactions

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

class EWATransactionsViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
    val preferenceService: PreferenceService
) : MviBaseViewModel<EWATransactionsState, EWATransactionsEvent>(EWATransactionsState()) {

    /**
     * Kept so that a newer selection can cancel the older request, and a late response cannot
     * overwrite the newer payouts.
     */
    private var payoutsJob: Job? = null

    init {
        collectStateProperty({ it.filterList }) {
            val selectedFilter = it.firstOrNull { filter -> filter.isSelected }
            selectedFilter?.let {
                payoutsJob?.cancel()
                // If no filter is selected, nothing is cancelled and no request starts.
                payoutsJob = getPayouts(selectedFilter)
            }
        }
    }

    /**
     * A missing start defaults to the UTC date one month ago. A missing end defaults to tomorrow.
     * Loading is not cleared on cancellation, because the replacing request has already set it
     * again.
     */
    private fun getPayouts(filterSelected: TransactionFilter) = apiService
        .getUserPayouts(
            filterSelected.start ?: OffsetDateTime.now(ZoneOffset.UTC).toLocalDate().minusMonths(1),
            filterSelected.end ?: OffsetDateTime.now(ZoneOffset.UTC).toLocalDate().plusDays(1)
        )
        .onStart { updateState { it.copy(isLoading = true) } }
        .onCompletion { cause -> if (cause !is CancellationException) updateState { it.copy(isLoading = false) } }
        .catch { exception -> sendEvent(EWATransactionsEvent.EWATransactionsError(exception)) }
        .onEach { response ->
            updateState {
                // A response with null data shows an empty list rather than keeping the old
                // payouts.
                it.copy(
                    payouts = response.data?.payouts ?: emptyList()
                )
            }
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun getCurrentIntegration() = preferenceService.currentIntegration

    fun initFilter(defaultFilter: TransactionFilter) {
        // One filter per calendar month for the last six months
        val filterList = (1..6).map {
            val monthDate = LocalDate.now().minusMonths(it.toLong())
            // Snaps to the first of the month, so it = 1 gives the previous month's first day,
            // with end on the first of the current month.
            val date = LocalDate.of(monthDate.year, monthDate.month, 1)
            TransactionFilter(TimeUtils.toShortMonthYearDisplayDate(date), start = date, end = date.plusMonths(1))
        }.toMutableList()
        // The default filter sits at index 0, and the months follow newest first at indices 1 to
        // 6.
        filterList.add(0, defaultFilter)
        updateState { it.copy(filterList = filterList) }
    }

    fun performLogout() {
        // The logout call is not awaited, and the event is sent straight away.
        viewModelScope.launch(dispatchers.io) { apiService.logout() }
        sendEvent(EWATransactionsEvent.ShouldLogoutUser)
    }

    fun selectFilter(index: Int) {
        val filterList = state.value.filterList
        // Rewrites every flag, so at most one entry is selected. An out-of-range index clears them
        // all.
        val newfilterList = filterList.mapIndexed { ind, filter ->
            filter.copy(isSelected = ind == index)
        }.toList()
        updateState { it.copy(filterList = newfilterList) }
    }
}
