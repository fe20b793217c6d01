/*
 * Loads a user's pay history from ApiService into MVI view state and tracks the selected pay
 * cycle. getPayHistory derives the loading, empty, data and error flags from one collected flow.
 * loadCurrentIntegration reads stored integrations and emits an event when exactly one employer
 * applies.
 */
package com.jaltatix.core.viewmodel.payhistory

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class PayHistoryViewModel(
    val preferenceService: PreferenceService,
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<PayHistoryViewState, PayHistoryEvent>(PayHistoryViewState()) {

    /**
     * Returns the Job from launchIn, so collection is cancelled with viewModelScope; flowOn moves
     * the upstream operators, state updates included, onto the io dispatcher.
     */
    fun getPayHistory(paidAppUserId: String, companyId: String) = apiService.getPayHistory(
        paidAppUserId,
        companyId
    ).onStart {
        setState { copy(isLoading = true) }
    }.onCompletion {
        setState { copy(isLoading = false) }
    }.onEach { response ->
        setState { copy(payHistory = response.data, isEmptyState = response.data.isEmpty()) }
        if (response.data.isNotEmpty()) {
            // Each non-empty emission resets the selection to the first cycle, read from the
            // payHistory stored just above.
            updatePeriodSelected(DEFAULT_PERIOD_INDEX_SELECTED)
            setState { copy(payHistoryCycles = response.data.map { payHistory -> DateRange(payHistory.startDate, payHistory.endDate) }) }
        }
    }.catch { exception ->
        setState { copy(isErrorState = true) }
        sendEvent(PayHistoryEvent.PayHistoryError(exception))
    }.flowOn(dispatchers.io).launchIn(viewModelScope)

    fun loadCurrentIntegration() {
        updateState { copy(integrations = preferenceService.integrations ?: listOf()) }

        // singleOrNull yields null for zero or several integrations, so the event fires only for
        // exactly one; a non-numeric paidAppUserId makes toLong throw, and a null platform returns
        // without sending.
        val integration = state.value.integrations.singleOrNull()
        val paidAppUserId = integration?.user?.paidAppUserId?.toLong()
        if (paidAppUserId != null) {
            sendEvent(
                PayHistoryEvent.OnlyOneEmployer(
                    integration.platform ?: return, paidAppUserId
                )
            )
        }
    }

    fun updatePeriodSelected(payHistoryCycleIndexSelected: Int) {
        updateState { copy(payHistoryCycleIndexSelected = payHistoryCycleIndexSelected) }
        // With no pay history only the index is stored, and payHistoryCycleSelected keeps its old value.
        state.value.payHistory?.get(payHistoryCycleIndexSelected)?.let { cycle ->
            updateState {
                copy(payHistoryCycleSelected = cycle)
            }
        }
    }

    companion object {
        // The values of the selected period when starting
        const val DEFAULT_PERIOD_INDEX_SELECTED

            = 0
    }
}
