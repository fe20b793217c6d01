/*
 * Backs a high-yield savings transactions screen: it loads user info, balance, transactions, the
 * auto-contribution percentage and help topics as flows and writes the results into shared view
 * state or sends them as events. getUserInfo is the entry point: it stores the user's ting in
 * preferences and, when that value is not blank, starts the balance and transaction loads. Loaded
 * transactions go into state, and the init collectors re-filter them whenever the list or the
 * selected type changes, sending OnTransactionsUpdated. Every loader sets and clears the same
 * isLoading flag and reports failures as Error events, except the help topic loader.
 */
package com.jaltatix.core.viewmodel.savings

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.NoDataReward
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewEvent.Error
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewEvent.OnHelpTopicLoaded
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewEvent.OnTransactionsLoaded
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewEvent.OnTransactionsUpdated
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.threeten.bp.LocalDate

class HighYieldTransactionViewModel(
    val apiService: ApiService,
    val contentfulClient: ContentfulClient,
    val preferenceService: PreferenceService,
    val dispatchers: DispatcherProvider,
) : MviBaseViewModel<HighYieldTransactionViewState, HighYieldTransactionViewEvent>(
    initialState = HighYieldTransactionViewState()
) {

    companion object {
        /**
         * Sentinel type value: when transactionType equals this string, filtering is skipped and
         * the whole list is sent.
         */
        const val ALL_TRANSACTIONS = "All transactions types"
    }

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.transactionsListAdapter.delegatesManager.addDelegate(delegate)
    }

    /**
     * The returned Job lets the caller cancel the collection; a missing percentage in the response
     * becomes 0.0.
     */
    fun getAutoContributionPercentage(): Job {
        return apiService.getAutoContributionInfoForHYSAFlow()
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .map { response -> response.data?.percentage ?: 0.0 }
            .onEach { percentage ->
                setState { copy(contributionPercentage = Percent.from(percentage)) }
            }
            .catch { error ->
                sendEvent(Error(error))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The outer launch only starts the flow; launchIn runs the collection as its own job in
     * viewModelScope.
     */
    internal fun getBalance() {
        viewModelScope.launch {
            apiService.getHYSAAccountBalance()
                .onStart {
                    setState { copy(isLoading = true) }
                }
                .onCompletion {
                    setState { copy(isLoading = false) }
                }
                .onEach { response ->
                    setState {
                        copy(
                            balance =
                            response.balance,
                        )
                    }
                }
                .catch { error ->
                    sendEvent(Error(error))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    fun getTransactions(transactionFilter: TransactionFilter? = null) {
        viewModelScope.launch {

            // With no filter the range is one month back through today; minusMonths clamps the
            // day, so March 31 becomes the last day of February.
            val fromDate = transactionFilter?.start ?: LocalDate.now().minusMonths(1)
            val toDate = transactionFilter?.end ?: LocalDate.now()
            apiService.getHYSATransactions(fromDate, toDate)
                .onStart {
                    setState { copy(isLoading = true) }
                }
                .onCompletion {
                    setState { copy(isLoading = false) }
                }
                .map { resource -> resource.data.transactions.toMutableList() }
                .onEach { loaded ->
                    // The list goes into the state, whose collector (init) sends it on filtered.
                    setState { copy(transactions = loaded) }
                    val dataList = loaded as MutableList<Any>
                    sendEvent(OnTransactionsLoaded(dataList))
                }
                .catch { error ->
                    sendEvent(Error(error))
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }

    }

    /**
     * The default is read from state at call time, so a filter stored earlier by setDateFilter is
     * used here.
     */
    fun getUserInfo(transactionFilter: TransactionFilter? = state.value.filter): Job {
        return apiService.getHYSAUserInfoFlow(true)
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .onEach { userInfo ->
                preferenceService.hysaTing = userInfo.ting.toString()
                setState { copy(userInfo = userInfo) }
                // A second state update, built from the same userInfo, is applied right after the
                // userInfo copy.
                setState(SetTransactionLimit(userInfo))
                // Checks the value just written from userInfo.ting; only then are the balance and
                // transactions loaded.
                if (preferenceService.hysaTing.isNotBlank()) {
                    getBalance()
                    getTransactions(transactionFilter)
                }
            }
            .catch { error ->
                sendEvent(Error(error))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun loadHelpTopic(id: String): Job {
        return contentfulClient.getHelpScreenByIdFlow(id)
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .onEach {
                sendEvent(OnHelpTopicLoaded(it))
            }
            .catch { }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun logout(): Job {
        // shouldLogoutUser is set only after apiService.logout returns; if that call throws, the
        // flag stays unchanged.
        return viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            setState { copy(shouldLogoutUser = true) }
        }
    }

    init {
        // Both collectors send to the same filter, so changing either the type or the list
        // triggers a fresh OnTransactionsUpdated.
        collectStateProperty(HighYieldTransactionViewState::transactionType) {
            filterByTransactionType(it)
        }

        collectStateProperty(HighYieldTransactionViewState::transactions) {
            filterByTransactionType(state.value.transactionType)
        }
    }

    /**
     * A null type and ALL_TRANSACTIONS both send the full list; any other value keeps only items
     * whose category equals it exactly. For example, type "Fee" keeps the items whose category is
     * "Fee" and drops the rest.
     */
    private fun filterByTransactionType(transactionType: String?) {
        transactionType?.let {
            if (transactionType == ALL_TRANSACTIONS) {
                sendEvent(OnTransactionsUpdated(state.value.transactions))
            } else {
                sendEvent(
                    OnTransactionsUpdated(
                        state.value.transactions.filter { it.category == transactionType }
                    )
                )
            }
        } ?: sendEvent(OnTransactionsUpdated(state.value.transactions))

    }

    fun setDateFilter(filter: TransactionFilter) {
        // Only stores the filter; no reload happens here, and later getUserInfo calls use it
        // through their default argument.
        updateState { copy(filter = filter) }
    }

    /**
     * An empty list gets a single NoDataReward item, so the adapter shows one placeholder row
     * rather than nothing. Updates are diffed against the old list with
     * RecyclerViewDiffUtilForAny.
     */
    fun setTransactionDataAdapter(transactions: List<Any>) {
        val formattedTransactionList = transactions.toMutableList()
        if (formattedTransactionList.isEmpty()) {
            formattedTransactionList.add(NoDataReward())
        }
        state.value.transactionsListAdapter.set(formattedTransactionList) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
    }

    fun setTypeFilter(transactionType: String?) {
        updateState { copy(transactionType = transactionType) }
    }
}
