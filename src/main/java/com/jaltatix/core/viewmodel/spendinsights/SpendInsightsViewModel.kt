/*
 * Drives the spend insights screen. The state starts with NaN money amounts and empty category
 * sets, and collectors registered in init react to state properties by starting API loads or
 * deriving other properties. Choosing a category reloads monthly spending, averages and that
 * category's transactions. Choosing a bar reloads that month's category breakdown and filters
 * transactions to its month. When a breakdown lacks a budgeted category with id 0, that category
 * is loaded separately and a collector inserts it into the budgeted set.
 */
package com.jaltatix.core.viewmodel.spendinsights

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.TransactionResponseData
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsBreakdownResponse
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsResponseData
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.ext.toTreeSet
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.spendinsights.Category
import com.jaltatix.core.spendinsights.SpendPerMonth
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.threeten.bp.YearMonth
import timber.log.Timber
import java.util.Comparator
import java.util.TreeSet

/**
 * categoryComparator orders and deduplicates every category TreeSet built here, and
 * useMockedResponse is kept in state, where only the transactions request reads it. The loads
 * below also fall back to NaN money amounts when a value is missing, so NaN consistently marks an
 * amount that has not been loaded.
 */
class SpendInsightsViewModel(
    context: Context,
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
    private val preferences: PreferenceService,
    useMockedResponse: Boolean,
    private val categoryComparator: Comparator<Category>,
) : MviBaseViewModel<SpendInsightsState, SpendInsightsEvents>(
    SpendInsightsState(
        0,
        UsdFormattedMoneyAmount(Double.NaN),
        UsdFormattedMoneyAmount(Double.NaN),
        TimeUtils.pastMonthRange(7),
        emptyList(),
        SpendPerMonth(YearMonth.now(), UsdFormattedMoneyAmount(0.0)),
        false,
        true,
        UsdFormattedMoneyAmount(Double.NaN),
        false,
        UsdFormattedMoneyAmount(Double.NaN),
        Page.CATEGORIES,
        emptySet(),
        emptySet(),
        emptySet(),
        null,
        false,
        UsdFormattedMoneyAmount(Double.NaN),
        UsdFormattedMoneyAmount(Double.NaN),
        emptyMap(),
        emptyMap(),
        Category.unknown,
        useMockedResponse,
    )
) {

    /**
     * These hold the latest loads started for a category selection, so the next selection can
     * cancel them before a slower earlier response overwrites a newer one.
     */
    private var insightsJob: Job? = null
    private var transactionsJob: Job? = null

    init {
        // Every new selectedCategory, null included, cancels the previous insights load and starts
        // one for that value; null is passed to the API unchanged.
        collectStateProperty(SpendInsightsState::selectedCategory) {
            insightsJob?.cancel()
            insightsJob = fetchSpendingInsights(it)
        }
        collectStateProperty(SpendInsightsState::selectedCategory) {
            if (it != null) {
                setState { _ -> copy(selectedCategory = it) }
            }
        }
        collectStateProperty(SpendInsightsState::spendInsightsData) {
            setState { _ -> copy(spendInsightsData = it) }
        }
        // Clearing the selection to null only cancels the running transactions load and leaves the
        // transactions already in state.
        collectStateProperty(SpendInsightsState::selectedCategory) {
            transactionsJob?.cancel()
            if (it != null) {
                transactionsJob = fetchSpendingInsightsTransactions(it)
            }
        }
        collectStateProperties(
            SpendInsightsState::transactions,
            SpendInsightsState::selectedBar
        ) {
            // The filter compares the month only, not the year: with a March 2024 bar selected,
            // keys 2024-03-05 and 2023-03-10 would both be kept.
            it.second.yearMonth.month?.let { month ->
                setState { _ -> copy(transactionsPerSelectedMonth = it.first.filterKeys { date -> date.month == month }, selectedMonthName = month) }
            }
        }
        // Every bar selection starts a new breakdown load for that month, and earlier breakdown
        // loads are not cancelled.
        collectStateProperty(SpendInsightsState::selectedBar) {
            fetchSpendingInsightsCategories(it.yearMonth)
        }
        collectStateProperty(SpendInsightsState::selectedCategories) {
            setState { _ -> copy(budgetedCategories = it) }
        }
        collectStateProperty(SpendInsightsState::totalBudget) {
            setState { _ -> copy(totalBudget = it) }
        }
        collectStateProperties(
            SpendInsightsState::totalBudget,
            SpendInsightsState::isBudgetCreated,
        ) {
            // A budget that has not been created is cached as NaN, so a leftover total is not
            // stored once isBudgetCreated is false.
            preferences.cacheOverallBudget(if (it.second) it.first else UsdFormattedMoneyAmount(Double.NaN))
        }

        collectStateProperty(SpendInsightsState::budgetedCategories) {
            // Only the category with id 0 is budgeted
            if (it.size == 1 && it.last().id == 0) {
                setState { _ ->
                    copy(
                        budgetedCategories = it
                    )
                }
                return@collectStateProperty
            }
            // The category with id 0, if present
            val existingCategoryWithDefinedId =
                it.firstOrNull { category -> category.id == 0 }
            if (existingCategoryWithDefinedId != null) {
                setState { _ ->
                    copy(
                        budgetedCategories = it
                    )
                }
            }
        }

        collectStateProperties(
            SpendInsightsState::budgetedCategories,
            SpendInsightsState::zeroIdCategory
        ) {
            var newBudgetedCategories = it.first

            // Add the category with id 0 when no budgeted category has that id
            val existingCategoryWithSelectedId =
                newBudgetedCategories.firstOrNull { category -> category.id == 0 }
            // The copy keeps the state's own set unmodified. If categoryComparator ranks
            // zeroIdCategory equal to an element already present, TreeSet.add leaves the copy
            // unchanged.
            if (existingCategoryWithSelectedId == null) {
                newBudgetedCategories =
                    newBudgetedCategories.toTreeSet().apply {
                        add(it.second)
                    }
            }

            setState { copy(budgetedCategories = newBudgetedCategories) }
        }

        collectStateProperties(
            SpendInsightsState::unbudgetedCategories,
            SpendInsightsState::selectedCategory
        ) {
            val newUnbudgetedCategories = it.first

            it.second?.let { newCategory ->

                setState { copy(unbudgetedCategories = newUnbudgetedCategories) }
            }
        }
    }

    /**
     * Responses with null data stop before any state change. A response that has data but null
     * insights still updates the averages, but leaves the chart data as it was.
     */
    private fun fetchSpendingInsights(category: Category?): Job {
        // The first flowOn runs the request on io, and the second moves the state updates and the
        // catch that sit between them to main. onCompletion also runs on failure and cancellation,
        // so each load that incremented the animating counter decrements it again.
        return apiService.getSpendingInsightsDD(state.value.fromToMonths, category)
            .flowOn(dispatchers.io)
            .onStart { setState(AnimatingJobsIncrement) }
            .onCompletion { setState(AnimatingJobsDecrement) }
            .mapNotNull { it.data }
            .onEach { data: SpendingInsightsResponseData ->
                setState {
                    // A missing average becomes NaN, matching the initial state; for example,
                    // averageMonthlySpending of 412 becomes an amount of 412.0.
                    copy(
                        monthlyAverageInsight = data.averageMonthlySpending
                            ?.let { UsdFormattedMoneyAmount(it.toDouble()) }
                            ?: UsdFormattedMoneyAmount(Double.NaN),
                        dailyAverageInsight = data.averageDailySpending
                            ?.let { UsdFormattedMoneyAmount(it.toDouble()) }
                            ?: UsdFormattedMoneyAmount(Double.NaN),
                    )
                }
            }
            .mapNotNull { it.insights }
            .map { monthlySpending ->
                monthlySpending.map { spend ->
                    SpendPerMonth(
                        TimeUtils.toYearMonth(spend.month),
                        UsdFormattedMoneyAmount(spend.totalSpending.toDoubleOrDefaultZero())
                    )
                }
            }
            .onEach { setState { _ -> copy(spendInsightsData = it) } }
            .catch { sendEvent(SpendInsightsEvents.Error(it)) }
            .flowOn(dispatchers.main)
            .launchIn(viewModelScope)
    }

    /**
     * This loads budgeted and unbudgeted categories and the overall budget for a single month,
     * counting against the categories animating counter instead of the general one.
     */
    private fun fetchSpendingInsightsCategories(month: YearMonth): Job {
        return apiService.getSpendingInsightsBreakdownDD(month)
            .flowOn(dispatchers.io)
            .onStart { setState(IncrementCategoriesAnimatingJobs) }
            .onCompletion {
                // On normal completion this runs after the last onEach, so the id-0 check sees the
                // budgeted set from this response. After a failure or cancellation it checks
                // whatever set is in state. The loaded category reaches budgetedCategories through
                // the collector on budgetedCategories and zeroIdCategory.
                setState(DecrementCategoriesAnimatingJobs)
                // Load the category with id 0 when it is not among the budgeted ones
                if (state.value.budgetedCategories.none { category -> category.id == 0 }) {
                    fetchSpendingInsightsZeroIdCategory()
                }
            }
            .onEach { response: SpendingInsightsBreakdownResponse ->
                val updateBudgetedCategoriesJob = viewModelScope.launch {
                    setState { copy(budgetedCategories = response.budgetedCategories.orEmpty().mapNotNull { it.toCategory() }.toTreeSet()) }
                }
                val updateUnbudgetedCategoriesJob = viewModelScope.launch {
                    setState { copy(unbudgetedCategories = response.unbudgetedCategories.orEmpty().mapNotNull { it.toCategory() }.toTreeSet()) }
                }
                val updateBudgetDataJob = viewModelScope.launch {
                    setState { _ ->
                        copy(
                            totalBudget = response.overallBudget
                                ?.let { UsdFormattedMoneyAmount(it.total) }
                                ?: UsdFormattedMoneyAmount(Double.NaN)
                        )
                    }
                }
                joinAll(updateBudgetedCategoriesJob, updateUnbudgetedCategoriesJob, updateBudgetDataJob)
            }
            .catch { sendEvent(SpendInsightsEvents.Error(it)) }
            .flowOn(dispatchers.main)
            .launchIn(viewModelScope)
    }

    private fun fetchSpendingInsightsTransactions(category: Category): Job? {
        // The range runs from the first day of the first month to the last day of the last month;
        // for example, September 2023 to March 2024 gives 2023-09-01 through 2024-03-31.
        val startDate = state.value.fromToMonths.first.atDay(1)
        val endDate = state.value.fromToMonths.second.atEndOfMonth()
        if (startDate != null && endDate != null) {
            // Only the selected category's id is requested. Responses without transactions are
            // dropped, and the rest are wrapped so they can be grouped by date into state.
            return apiService.getTransactionsFlow(
                startDate,
                endDate,
                categoryIds = category.id,
                useMockResponse = state.value.useMockedResponse
            )
                .flowOn(dispatchers.io)
                .onStart { setState(AnimatingJobsIncrement) }
                .onCompletion { setState(AnimatingJobsDecrement) }
                .mapNotNull { it.transactions }
                .map { TransactionResponseData(it.toTypedArray()) }
                .let(::TransactionsMapNotNullFlow)
                .onEach { setState(TransactionsGroupedByDate(it)) }
                .catch { sendEvent(SpendInsightsEvents.Error(it)) }
                .flowOn(dispatchers.main)
                .launchIn(viewModelScope)
        }
        Timber.w("Can't fetch transactions")
        return null
    }

    /**
     * This takes the first category with id 0 from the full category list and stores it as
     * zeroIdCategory. Nothing is stored when no such category exists or when toCategory returns
     * null.
     */
    private fun fetchSpendingInsightsZeroIdCategory(): Job {
        return apiService.getSpendInsightsCategoriesDD()
            .flowOn(dispatchers.io)
            .onStart { setState(AnimatingJobsIncrement) }
            .onCompletion { setState(AnimatingJobsDecrement) }
            .mapNotNull { it.data }
            .mapNotNull { categories ->
                categories.firstOrNull { category -> category.id == 0 }
                    ?.toCategory()?.let { zeroIdCategory -> setState { copy(zeroIdCategory = zeroIdCategory) } }
            }
            .catch { sendEvent(SpendInsightsEvents.Error(it)) }
            .flowOn(dispatchers.main)
            .launchIn(viewModelScope)
    }

    /**
     * Ordering and duplicate removal follow categoryComparator, not id, so two categories that the
     * comparator ranks equal collapse into one.
     */
    private fun Collection<Category>.toTreeSet(): TreeSet<Category> =
        toTreeSet(categoryComparator)

    private fun TreeSet<Category>.updateOrAddCategory(category: Category): TreeSet<Category> {
        // Find the existing category with the same ID
        val existingCategory = find { it.id == category.id }
        if (existingCategory != null) {
            // Remove the existing category
            remove(existingCategory)
        }
        // Add the new category to the set
        add(category)
        return this
    }

    /**
     * The only writer shown is updateSpendInsightsFlag, which sets the flag to true.
     */
    fun getSpendInsightIntroFlag() = preferences.isSpendInsightsIntroShown
    fun onDailyAverageInfo() {
        sendEvent(SpendInsightsEvents.ShowDailyAverageInfoBottomSheet)
    }

    fun onMonthlyAverageInfo() {
        sendEvent(SpendInsightsEvents.ShowMonthlyAverageInfoBottomSheet)
    }

    /**
     * This refreshes averages and chart data with a null category, the breakdown for the current
     * month rather than the selected bar, and the id-0 category. Each fetch only launches its
     * flow, so the returned Job completes once all three are started, not when their data arrives.
     */
    fun onRefresh(): Job {
        return viewModelScope.launch {
            joinAll(
                viewModelScope.launch { fetchSpendingInsights(null) },
                viewModelScope.launch { fetchSpendingInsightsCategories(YearMonth.now()) },
                viewModelScope.launch { fetchSpendingInsightsZeroIdCategory() },
            )
        }
    }

    fun openedPage(page: Page) {
        updateState { copy(page = page) }
    }

    /**
     * Through the init collectors, setting selectedBar starts a breakdown load for its month and
     * refilters transactions to that month.
     */
    fun selectBar(spentPerMonth: SpendPerMonth) {
        updateState { copy(selectedBar = spentPerMonth) }
    }

    /**
     * Through the init collectors, setting selectedCategory starts new insights and transactions
     * loads; null cancels the transactions load instead.
     */
    fun selectCategory(category: Category?) {
        updateState { copy(selectedCategory = category) }
    }

    fun updateSpendInsightsFlag() {
        preferences.isSpendInsightsIntroShown = true
    }

}
