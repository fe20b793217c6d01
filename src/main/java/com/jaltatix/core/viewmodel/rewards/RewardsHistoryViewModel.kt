/*
 * Drives the rewards history screens: it loads reward summaries, transaction-type filters and
 * transactions from ApiService, keeps them in RewardsHistoryViewModelState and reports results and
 * errors as RewardsHistoryEvent values. Fetched transactions are narrowed by the selected type,
 * grouped under date headers with the newest date first, and pushed into one of two adapters held
 * in state: rewardsListAdapter for the history list and listAdapter for the lists built by
 * fetchPostedTransactionForUPC. Changing transactionTypes re-runs the type filter on the last
 * stored transactions, so a type choice also applies to transactions fetched before it. The
 * rewardTransactions list in state serves as a cache that fetchTransactionsAndCache fills and the
 * load-cached methods read back.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransaction
import com.jaltatix.core.custom.DataHelper
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.model.NoDataReward
import com.jaltatix.core.model.NoTransactionDataReward
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.model.TransactionTypeFilter
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Function that identifies the transaction date of the specified reward transaction,
 * falling back to the posted date
 *
 * @return the transaction date as a local date by zone
 */
fun RewardTransaction.getTransactionDate(): LocalDate? {
    // Unlike loadCachedTransaction and the list grouping, which take the offset date's own local
    // date, this goes through DataHelper's zone-based conversion.
    return DataHelper()
        .getLocalDateByZone(this.transDate ?: this.postedDate)
} // getTransactionDate()

/**
 * Function that identifies the transaction offset date of the specified reward transaction,
 * falling back to the posted date
 *
 * @return the transaction offset date
 */
fun RewardTransaction.getTransactionOffsetDate(): OffsetDateTime? {
    return this.transDate ?: this.postedDate
} // getTransactionOffsetDate()

class RewardsHistoryViewModel(
    private val apiService: ApiService,
    private val preferences: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<RewardsHistoryViewModelState, RewardsHistoryEvent>(RewardsHistoryViewModelState()) {

    /**
     * Backed directly by preferences, so it persists; updateLifetimeRewardsFirstTimeTracking is
     * the only code here that changes it, and only to false.
     */
    val lifetimeRewardsFirstTimeTracking: Boolean
        get() = preferences.isFirstTimeLifetimeRewardsTracking

    init {
        // Re-apply the type filter whenever the selected transaction type changes
        collectStateProperty(RewardsHistoryViewModelState::transactionTypes) {
            // Skipping the empty case means type filters loaded before any transactions arrive do
            // not replace the list with the NoDataReward placeholder.
            if (state.value.transactions.isNotEmpty()) {
                filterByType(state.value.transactions)
            }
        }
    }

    //API FETCHES
    fun getRewardSummary() = apiService.getRewardSummaryFlow()
        .onEach { data ->
            var cashBackBalance = 0.0
            // Adds every summary entry's total, so totals 1.5 and 2.25 give 3.75; a null summary
            // leaves the balance at 0.0.
            data.summary?.forEach { cashBackBalance += it.total }
            sendEvent(RewardsHistoryEvent.CashBackBalance(cashBackBalance))
        }
        .catch { sendEvent(RewardsHistoryEvent.RewardsSummaryError(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The Logout event is sent only after apiService.logout returns, so an exception thrown there
     * skips it.
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(RewardsHistoryEvent.Logout)
    }

    /**
     * flowOn sits after onStart and onCompletion, so the fetch and both loading updates run on the
     * io dispatcher, while the onEach that sends the event runs in viewModelScope's context.
     */
    fun openServiceUnavailableHelpTopic(helpScreenId: String) = contentfulClient.getHelpScreenByIdFlow(helpScreenId)
        .onStart { updateState { copy(isLoading = true) } }
        .onCompletion { updateState { copy(isLoading = false) } }
        .flowOn(dispatchers.io)
        .onEach { result -> sendEvent(RewardsHistoryEvent.RewardHistoryLoadedHelpTopic(result)) }
        // Errors while loading the help topic are ignored
        .catch { }
        .launchIn(viewModelScope)

    /**
     * Items lacking type or typeValue are dropped and a null data list yields no filters. The
     * entry whose type is ALL_TRANSACTIONS starts selected, which filterByType treats as no
     * filtering; storing the list also triggers the init collector.
     */
    private fun getTypeFilters() {
        viewModelScope.launch {
            apiService.getRewardTransactionFiltersFlow()
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .map { response ->
                    response.data?.mapNotNull { item ->
                        item.type?.let { typeKey -> item.typeValue?.let { typeValue -> TransactionTypeFilter(typeKey, typeValue, isSelected = typeKey == "ALL_TRANSACTIONS") } }
                    } ?: emptyList()
                }
                .onEach { list -> updateState { copy(transactionTypes = list) } }
                .catch { sendEvent(RewardsHistoryEvent.RewardsHistoryError(it)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    //UTILITY FUNCTIONS
    private fun formatDateRangeFromMillis(filter: TransactionFilter): String? {
        // Returns null unless both ends are set; otherwise a "start - end" string with both dates
        // in TimeUtils' medium display format.
        return if (filter.start != null && filter.end != null) {
            val (startDate, endDate) = TimeUtils.toMediumDisplayDate(filter.start!!) to TimeUtils.toMediumDisplayDate(filter.end!!)
            "$startDate - $endDate"
        } else {
            null
        }
    }

    /**
     * Stores the grouped summary response as it is in transactionSummary; errors become
     * RewardsHistoryError events.
     */
    fun fetchTransactionSummaryByDate() {
        apiService.getRewardTransactionsSummaryGroupedFlow()
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { response -> updateState { copy(transactionSummary = response) } }
            .catch { sendEvent(RewardsHistoryEvent.RewardsHistoryError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Dates come from getTransactionsDate, which also sends the filter text event when both ends
     * are set; unlike fetchTransactionsWithFilter, this does not store the filter in state.
     */
    fun fetchTransactions(filter : TransactionFilter = TransactionFilter()) {
        viewModelScope.launch {
            getTransactionsDate(filter).let { (startDate, endDate) ->
                apiService.getRewardTransactionsFlow(startDate, endDate)
                    .onStart { setState { copy(isLoading = true) } }
                    .onCompletion { setState { copy(isLoading = false) } }
                    .map { response -> response.data ?: emptyList() }
                    .flowOn(dispatchers.io)
                    .onEach { transactions ->
                        updateState { copy(transactions = transactions) }
                        // filterByType reads only transactionTypes from state, so it applies the
                        // current type choice to this fresh list.
                        filterByType(transactions)
                    }
                    .catch { sendEvent(RewardsHistoryEvent.RewardsHistoryError(it)) }
                    .launchIn(viewModelScope)
            }
        }
    }

    fun fetchTransactionsWithFilter(filter: TransactionFilter) {
        viewModelScope.launch {
            updateState { copy(filter = filter) }
            // Fetches only when the filter has both start and end; otherwise only the filter is
            // stored. The end goes to the API unchanged, without the extra day getTransactionsDate
            // adds when the end is today.
            filter.start?.let { startDate ->
                filter.end?.let { endDate ->
                    apiService.getRewardTransactionsFlow(startDate, endDate)
                        .onStart { setState { copy(isLoading = true) } }
                        .onCompletion { setState { copy(isLoading = false) } }
                        .map{ response -> response.data ?: emptyList() }
                        .flowOn(dispatchers.io)
                        .onEach { results ->
                            // Kept unfiltered, as fetchTransactions keeps it, for a later type choice.
                            updateState { copy(transactions = results) }
                            filterByType(results)
                        }
                        .catch { sendEvent(RewardsHistoryEvent.RewardsHistoryError(it)) }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    fun fetchTransactionsAndCache(filter : TransactionFilter,
                                   isOfflineDataNeeded: Boolean = false)
    {
        viewModelScope.launch {
            val filterTitle = formatDateRangeFromMillis(filter)
            // Dates resolve as in getTransactionsDate: a missing start becomes tomorrow minus one
            // month, an end equal to today becomes tomorrow, and a missing end becomes tomorrow.
            val startDate = filter.start ?: LocalDate.now().plusDays(1).minusMonths(1)
            val endDate = when {
                filter.end != null && filter.end == LocalDate.now() -> filter.end!!.plusDays(1)
                filter.end != null -> filter.end!!
                else -> LocalDate.now().plusDays(1)
            }
            if (filterTitle != null) {
                sendEvent(RewardsHistoryEvent.RewardHistoryFilterTextChange(filterTitle))
            }
            updateState { copy(filter = filter) }
            // The list is always shown, but it is cached and the cache reshown only when
            // isOfflineDataNeeded is true and the response is non-empty, so an empty response
            // never clears the cache. Errors only reset isLoading and send no event.
            apiService.getRewardTransactionsFlow(startDate, endDate)
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion { setState { copy(isLoading = false) } }
                .map { response -> response.data ?: emptyList() }
                .flowOn(dispatchers.io)
                .onEach { transactions ->
                    updateState { copy(transactions = transactions) }
                    filterByType(transactions)
                }
                .filter { response -> isOfflineDataNeeded && response.isNotEmpty() }
                .onEach { items ->
                    cacheTransactions(items)
                    // reloadCachedTransactions acts only when filter.start is set, and it reads
                    // the filter stored just before this fetch.
                    reloadCachedTransactions()
                }
                .catch { updateState { copy(isLoading = false) } }
                .launchIn(viewModelScope)
        }
    }

    fun fetchPostedTransactionForUPC(status:String, dateData : RewardsListBottomSheetData? = null) {

        // "pending" always covers the last twelve months up to today; any other status takes the
        // range TimeUtils.getStartAndEndDate parses from dateData.date, with each side falling
        // back separately to one month ago or today when it is null.
        val (startDate, endDate) = when(status) {
            "pending" -> Pair(
                LocalDate.now().minusMonths(12),
                LocalDate.now()
            )
            else -> Pair(
                TimeUtils.getStartAndEndDate(dateData?.date ?: "")?.first ?: LocalDate.now().minusMonths(1),
            TimeUtils.getStartAndEndDate(dateData?.date ?: "")?.second ?: LocalDate.now()
            )
        }
        apiService.getRewardTransactionsFlow(startDate, endDate, status)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { response ->
                val upcList: MutableList<RewardTransaction> = response.data?.toMutableList() ?: mutableListOf()
                // A pending status refreshes the lifetime summary into rewardSummary; any other
                // status writes the fetched list into a copy of dateData as transactionDetails,
                // which is skipped when dateData is null.
                when(status) {
                    "pending" -> {
                        getLifetimeRewardsForUPC()
                    }
                    else -> {
                        dateData?.let { updateTransactionDetails(it.copy(transactions = upcList)) }
                    }
                }
                // Both branches then show the list, grouped by date, in listAdapter.
                setRewardTransactionsAdapter(getTransactionsFormatted(upcList.asSequence()))
            }
            .catch { sendEvent(RewardsHistoryEvent.RewardsHistoryError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun updateTransactionDetails(details: RewardsListBottomSheetData?) {
        updateState { copy(transactionDetails = details) }
    }

    fun showFilter() {
        // Sends the filter last stored by fetchTransactionsWithFilter or
        // fetchTransactionsAndCache.
        sendEvent(RewardsHistoryEvent.RewardHistoryShowFilter(state.value.filter))
    }

    fun initTypeFilter() {
        getTypeFilters()
    }

    /**
     * The cached transactions go to rewardsListAdapter as a plain copy, without the date headers
     * that filterByType adds.
     */
    fun reloadCachedTransactions() {
        if (state.value.filter.start != null) {
            state.value.rewardTransactions?.let { setTransactionDataAdapter(it.toList()) }
            sendEvent(RewardsHistoryEvent.RewardHistoryLoadCachedTransactions)
            updateState { copy(isLoading = false) }
        }
    }

    /**
     * Defaults to a one-month window ending tomorrow. Each end of the filter replaces its default
     * separately, and an end equal to today moves to tomorrow, so a filter with only end set to
     * today gives (tomorrow minus one month, tomorrow). As a side effect, it sends the filter text
     * event when both ends are set.
     */
    internal fun getTransactionsDate(filter: TransactionFilter): Pair<LocalDate, LocalDate> {
        var endDate = LocalDate.now().plusDays(1)
        var startDate = endDate.minusMonths(1)

        if (filter.start != null && filter.end != null) {
            val filterText =
                "${TimeUtils.toMediumDisplayDate(filter.start!!)} - ${TimeUtils.toMediumDisplayDate(filter.end!!)}"
            sendEvent(RewardsHistoryEvent.RewardHistoryFilterTextChange(filterText))
        }
        if (filter.start != null) {
            startDate = filter.start!!
        }
        if (filter.end != null) {
            endDate =
                if (filter.end!! == LocalDate.now()) filter.end!!.plusDays(1) else filter.end!!
        }
        return Pair(startDate, endDate)
    }

    /**
     * randomSelection replaces the date text only when both ends are set; if either end is
     * missing, the event carries null.
     */
    private fun updateFilterTextChange(filter : TransactionFilter){
        val filterText = formatDateRangeFromMillis(filter)?.let {
            filter.randomSelection ?: it
        }
        sendEvent(RewardsHistoryEvent.RewardHistoryFilterTextChange(filterText))
    }

    /**
     * Shows the cached transactions whose transDate falls in the inclusive range from start to
     * end, grouped by date, and leaves out entries without transDate. Both filter ends must be
     * non-null whenever the cache is non-empty, because they are dereferenced with !!. An empty or
     * missing cache shows the NoDataReward placeholder.
     */
    fun loadCachedTransaction(filter : TransactionFilter) {
        updateFilterTextChange(filter)
        val transactionsCached: MutableList<RewardTransaction> = mutableListOf()
        if (state.value.rewardTransactions?.isNotEmpty() == true) {
            val filteredTransactions: MutableList<RewardTransaction> = mutableListOf()
            state.value.rewardTransactions?.let {
                for (transaction in it) {
                    val transDate = transaction.transDate
                    if (transDate != null) {
                        val startDate = filter.start!!
                        val endDate = filter.end!!
                        // Compared by the offset date's own local date, not by the zone conversion
                        // of getTransactionDate.
                        val transactionDate = transDate.toLocalDate()
                        if (transactionDate.compareTo(
                                startDate
                            ) < 0 ||
                            transactionDate.compareTo(
                                endDate
                            ) > 0
                        ) {
                            continue
                        }
                        filteredTransactions.add(transaction)
                    }
                }
            }
            transactionsCached.addAll(filteredTransactions)
        }
        setTransactionDataAdapter(transactionsCached.mapToTransactionsWithDates())
    }

    fun isRewardTransactionServiceDisabled(): Boolean {
        val maintenance = preferences.androidConfigs.maintenance

        // Reads the second featuresEnabled entry. A missing maintenance config, a shorter list or
        // any null along the chain gives false; otherwise the result is the negation of its
        // rewardTransactions flag.
        return maintenance?.featuresEnabled?.getOrNull(1)?.transactions?.rewardTransactions?.not() ?: false
    }

    fun updateLifetimeRewardsFirstTimeTracking() {
        preferences.isFirstTimeLifetimeRewardsTracking = false
    }

    fun clearFilters() {
        // Clears the shown filter text, then reloads with a default TransactionFilter, that is,
        // the one-month window ending tomorrow. The filter stored in state is left as it was.
        sendEvent(RewardsHistoryEvent.RewardHistoryFilterTextChange(""))
        fetchTransactions()
    }

    /**
     * Stores the whole summary in rewardSummary, whereas getRewardSummary sends only the summed
     * balance.
     */
    fun getLifetimeRewardsForUPC() = apiService.getRewardSummaryFlow()
        .onEach { data -> setState { copy(rewardSummary = data) } }
        .catch { sendEvent(RewardsHistoryEvent.RewardsHistoryError(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Selects exactly the entries whose type equals the argument. An unknown type leaves none
     * selected, which filterByType then treats like ALL_TRANSACTIONS, and the state change
     * triggers the init collector to re-filter.
     */
    fun selectTransactionTypeFilter(type: String) {
        val list : List<TransactionTypeFilter>? = state.value.transactionTypes?.map { transactionType ->
            transactionType.copy(isSelected = type == transactionType.type)
        }
        updateState { copy(transactionTypes = list) }
    }

    //FILTERING & DATE LOGIC
    private fun filterByType(rewardTransactions : List<RewardTransaction>) {
        val type = state.value.transactionTypes?.firstOrNull { it.isSelected }
        // Transactions are matched by their transactionFilterType against the selected filter's
        // type key.
        val endTransactionsList = if (type != null && type.type != "ALL_TRANSACTIONS") {
            rewardTransactions.filter { it.transactionFilterType == type.type }
        } else {
            rewardTransactions
        }
        setTransactionDataAdapter(endTransactionsList.mapToTransactionsWithDates())
    }

    /**
     * Builds a flat list of date headers, each followed by that day's transactions, with the
     * newest date first. Within a day the input order is kept, and transactions without transDate
     * are dropped; for example, t1 on day A, t2 on day B and t3 on day A, with A after B, give [A,
     * t1, t3, B, t2].
     */
    private fun List<RewardTransaction>.mapToTransactionsWithDates(): List<Any> {
        val dateList =
            this.asSequence().filter { it.transDate != null }
                .map { it.transDate!!.toLocalDate() }
                .distinct()
                .sorted()
                .toMutableList()
                .apply { this.reverse() }
                .toList()

        val items = mutableListOf<Any>()
        dateList.forEach { date ->
            items.add(date)
            this
                .filter { it.transDate?.toLocalDate() == date }
                .forEach { items.add(it) }
        }
        return items
    }

    //ADAPTER CONFIGURATION & UI OPERATIONS
    private fun setTransactionDataAdapter(transactions: List<Any>) {
        // The list is copied so that the placeholder can be added: an empty input shows a single
        // NoDataReward item. The lambda supplies RecyclerViewDiffUtilForAny as the DiffUtil
        // callback for the old and new lists.
        val dateList = transactions.toMutableList()
        if (dateList.isEmpty()) {
            dateList.add(NoDataReward())
        }
        state.value.rewardsListAdapter.set(dateList) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
    }

    private fun setRewardTransactionsAdapter(transactions: List<Any>) {
        // Works as setTransactionDataAdapter does, but targets listAdapter and uses
        // NoTransactionDataReward as the empty placeholder.
        val dateList = transactions.toMutableList()
        if (dateList.isEmpty()) {
            dateList.add(NoTransactionDataReward())
        }
         state.value.listAdapter.set(dateList) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
    }

    /**
     * Replaces the contents of the list held in state in place, without a state update; nothing is
     * cached when rewardTransactions is null.
     */
    private fun cacheTransactions(transactions : List<RewardTransaction>) {
        state.value.rewardTransactions?.clear()
        state.value.rewardTransactions?.addAll(transactions)
    }

    /**
     * Uses the same grouping as mapToTransactionsWithDates, but the sequence is iterated once to
     * collect dates and once more per date, so it must be re-iterable, as the list-backed one from
     * fetchPostedTransactionForUPC is.
     */
    private fun getTransactionsFormatted(transactions: Sequence<RewardTransaction>): List<Any> {
        val dateList = transactions.filter { it.transDate != null }
            .map { it.transDate!!.toLocalDate() }
            .distinct()
            .sorted()
            .toMutableList()
            .apply { this.reverse() }
            .toList()
        val postedResponses = mutableListOf<Any>()
        dateList.forEach { date ->
            postedResponses.add(date)
            transactions
                .filter { it.transDate?.toLocalDate() == date }
                .forEach { postedResponses.add(it) }
        }
        return postedResponses
    }

    //DELEGATES & ADAPTERS SETUP
    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        // Registers the delegate on the adapter instance held in state; addDelegateForList does
        // the same for listAdapter.
        state.value.rewardsListAdapter.delegatesManager.addDelegate(delegate)
    }

    fun addDelegateForList(delegate: RecyclerViewAdapterDelegate<Any>){
        state.value.listAdapter.delegatesManager.addDelegate(delegate)
    }
}
