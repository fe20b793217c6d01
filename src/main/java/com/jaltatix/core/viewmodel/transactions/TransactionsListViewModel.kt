/*
 * Loads transactions for a date range from the API, narrows them by the selected type filter and
 * reports the result to the screen as OnTransactionsUpdated events, while keeping loading,
 * pending-banner and logout flags in state. The init block registers handlers for the filter and
 * transactionTypes state properties, so changing either one drives a refetch or a re-filter.
 * applyFilter stores the whole reversed list in state, and filterByType reads it again when the
 * type selection changes. Type filters stay null until initTypeFilter runs, and until then no type
 * narrowing happens.
 */
package com.jaltatix.core.viewmodel.transactions

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.model.TransactionTypeFilter
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import timber.log.Timber

class TransactionsListViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<TransactionsListViewModelState, TransactionsListEvent>(
    TransactionsListViewModelState(),
) {

    /**
     * Holds the running transactions collection so a new fetch can cancel the previous one, and
     * results for an older date range cannot arrive after a newer request.
     */
    private var transactionsJob: Job? = null

    init {
        collectStateProperty(TransactionsListViewModelState::filter) { filter ->
            applyFilter(filter)
        }
        collectStateProperty(TransactionsListViewModelState::transactionTypes) {
            // Skips filtering until some transactions are loaded, so a type change that comes
            // before any data sends no update event.
            if (state.value.transactions.isNotEmpty())
            filterByType(state.value.transactions)
        }
    }

    private fun applyFilter(filter: TransactionFilter) {
        viewModelScope.launch {
            // Missing bounds default to one month back through tomorrow, so a null start and end
            // on the 15th give the 15th of the previous month to the 16th of this month.
            val start = filter.start ?: LocalDate.now().minusMonths(1)
            val end = filter.end ?: LocalDate.now().plusDays(1)
            transactionsJob?.cancel()
            transactionsJob = apiService.getTransactionswithStatusFlow(start, end, "all")
                .onStart { setState { copy(showLoading = true) } }
                .onCompletion { setState { copy(showLoading = false) } }
                .map { it.transactions }
                .onEach { transactions ->
                    val orderedTransactions = transactions.reversed()
                    // The full reversed list is kept in state so a later type change can re-filter
                    // it without fetching again.
                    setState { copy(transactions = orderedTransactions) }
                    filterByType(orderedTransactions)
                }
                .catch { error -> sendEvent(TransactionsListEvent.TransactionsError(error)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    internal fun filterByType(transactions: List<Transaction>) {
        // Uses the first selected entry. A null filter list or no selection leaves the list
        // unfiltered.
        val typeFilter = state.value.transactionTypes?.find { it.isSelected }

        // Selecting "X" keeps only transactions whose transactionFilterType equals "X". The
        // "ALL_TRANSACTIONS" entry passes everything through.
        val filteredTransactions = if (typeFilter != null && typeFilter.type != "ALL_TRANSACTIONS") {
            transactions.filter { it.transactionFilterType == typeFilter.type }
        } else {
            transactions
        }
        // The banner flag is computed from the filtered list, so it reflects only the transactions
        // being shown.
        isPendingTransactionsPresent(filteredTransactions)
        sendEvent(TransactionsListEvent.OnTransactionsUpdated(filteredTransactions))
    }

    fun initTypeFilter() {
        getTypeFilters()
    }

    private fun getTypeFilters() {
        viewModelScope.launch {
            apiService.getTransactionFiltersFlow()
                .onStart { setState { copy(showLoading = true) } }
                .onCompletion { setState { copy(showLoading = false) } }
                .map { response ->
                    response.filters.map {
                        // Only the "ALL_TRANSACTIONS" entry starts out selected, so the first
                        // filtering pass is unrestricted.
                        TransactionTypeFilter(
                            type = it.type,
                            displayName = it.displayName,
                            isSelected = it.type == "ALL_TRANSACTIONS"
                        )
                    }.toMutableList().apply {
                        // Moves the first "ALL_TRANSACTIONS" entry to the front, for example [A,
                        // ALL, B] becomes [ALL, A, B].
                        find { it.type == "ALL_TRANSACTIONS" }?.let {
                            remove(it)
                            add(0, it)
                        }
                    }
                }
                .onEach { transactionTypeFilters ->
                    setState { copy(transactionTypes = transactionTypeFilters) }
                }
                .catch { error ->
                    sendEvent(TransactionsListEvent.TransactionsError(error))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    fun isCardTransactionServiceDisabled(): Boolean {
        // Reads entry 1 of featuresEnabled. If any link in the chain is missing, the value
        // defaults to enabled and the method returns false.
        val isCardtransactionDisabled = !(preferenceService.androidConfigs.maintenance?.featuresEnabled?.getOrNull(1)?.transactions?.cardTransactions
            ?: true)
        return isCardtransactionDisabled
    }

    fun reloadTransactions() {
        // Refetches with the current filter and cancels any fetch still in flight.
        applyFilter(state.value.filter)
    }

    fun logout() = viewModelScope.launch(dispatchers.io) {
        // If logout throws, the next line is skipped and shouldLogoutUser stays unset.
        apiService.logout()
        setState { copy(shouldLogoutUser = true) }
    }

    /**
     * Failures are only logged, so no event reaches the screen. The loading flag is still cleared
     * on completion.
     */
    fun openServiceUnavailableHelpTopic(id: String) =
        contentfulClient.getHelpScreenByIdFlow(id)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach { helpTopic ->
                sendEvent(TransactionsListEvent.OnHelpTopicFetched(helpTopic))
            }
            .catch { error ->
                Timber.e(error.localizedMessage)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun setDateFilter(filter: TransactionFilter) {
        // The filter handler registered in init reacts to this change and triggers a new fetch.
        updateState { copy(filter = filter) }
    }

    fun selectTransactionTypeFilter(type: String) {
        // Marks only entries matching the type as selected. An unknown type leaves none selected,
        // and filterByType then falls back to the full list.
        val transactionTypeFilters = state.value.transactionTypes?.map {
            it.copy(isSelected = it.type == type)
        }?.toList()
        updateState { copy(transactionTypes = transactionTypeFilters) }
    }

    fun setDataToTransactionsListAdapter(items: List<Any>) {
        // Hands the new items to the adapter held in state, comparing old and new lists with
        // RecyclerViewDiffUtilForAny.
        state.value.transactionsListAdapter.set(items) { old, new ->
            RecyclerViewDiffUtilForAny(old, new)
        }
    }

    private fun isPendingTransactionsPresent(transactionList: List<Transaction>) =
        viewModelScope.launch {
            setState {
                copy(
                    showPendingTransactionInfoBanner = transactionList.any { transaction ->
                        transaction.status != POSTED
                    },
                )
            }
        }

    fun setTransactionDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        // Each call adds one more delegate to the adapter held in state.
        state.value.transactionsListAdapter.delegatesManager.addDelegate(delegate)
    }

    companion object {
        const val POSTED = "Posted"
    }
}
