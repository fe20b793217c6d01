/*
 * Drives the spend insights screens by turning ApiService flows into changes to a shared
 * SpendInsightsViewState and into one-off SpendInsightsEvents. Every network method follows the
 * same chain: isAnimating is set true on start and false on completion, the emitted response is
 * copied into state or sent as an event, any exception becomes SpendInsightsEvent.Error, and the
 * flow is launched in viewModelScope. Budget create, update and delete report success only through
 * events. Two RecyclerView adapters live inside the state and are changed in place.
 * getTransactions reads its date range from state, so updateStartDateOfMonth and
 * updateEndDateOfMonth must run before it.
 */
package com.jaltatix.core.viewmodel.more

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Budgets
import com.jaltatix.api.client.model.Insights
import com.jaltatix.api.client.model.SpendInsightsCategoriesData
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.threeten.bp.LocalDate

class SpendInsightsViewModel(
    private val preferenceService: PreferenceService,
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService,
) : MviBaseViewModel<SpendInsightsViewState, SpendInsightsEvent>(SpendInsightsViewState()) {
    /**
     * The feature flag is read once, when the view model is built, so a later change to the flag
     * is not seen by this instance.
     */
    init {
        updateState {
            it.copy(
                shouldShowSpendInsightsFeature =
                    featureFlagService.isFeatureFlagActive(FeatureFlag.SPEND_INSIGHTS),
            )
        }
    }

    /**
     * This changes the adapter object held in the current state instead of copying the state, so
     * state observers get no new emission for it.
     */
    fun addBudgetDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.budgetsAdapter.delegatesManager.addDelegate(delegate)
    }

    fun addBarDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.barAdapter.delegatesManager.addDelegate(delegate)
    }

    fun addUpdateBudget(
        budgets: List<Budgets>,
        isUpdate: Boolean,
    ) = apiService
        .addUpdateBudget(budgets, isUpdate)
        .onStart { setState { it.copy(isAnimating = true) } }
        .onCompletion { setState { it.copy(isAnimating = false) } }
        .onEach {
            // One event is sent per emitted item, and isUpdate picks the event type. flowOn comes
            // after every operator in this chain, so onStart, onCompletion, onEach and catch all
            // run on dispatchers.io.
            sendEvent(
                if (isUpdate) SpendInsightsEvent.BudgetUpdated else SpendInsightsEvent.BudgetCreated,
            )
        }
        .catch { sendEvent(SpendInsightsEvent.Error(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * No budget id is passed in, so the service call alone decides what is deleted. Success is
     * reported only by the BudgetDeleted event.
     */
    fun deleteBudget() =
        apiService
            .deleteBudget()
            .onStart { setState { it.copy(isAnimating = true) } }
            .onCompletion { setState { it.copy(isAnimating = false) } }
            .onEach { sendEvent(SpendInsightsEvent.BudgetDeleted) }
            .catch { sendEvent(SpendInsightsEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Reads the persisted flag that records whether the intro has been shown.
     */
    fun getSpendInsightIntroFlag(): Boolean {
        return preferenceService.isSpendInsightsIntroShown
    }

    /**
     * Only ever sets the flag to true. Nothing in this class sets it back to false.
     */
    fun updateSpendInsightsFlag() {
        preferenceService.isSpendInsightsIntroShown = true
    }

    /**
     * If response.data is null, spendInsight becomes null and any earlier value is cleared.
     */
    fun getSpendingInsights(month: String) =
        apiService
            .getSpendingInsightsDashboard(month)
            .onStart { setState { it.copy(isAnimating = true) } }
            .onCompletion { setState { it.copy(isAnimating = false) } }
            .onEach { response ->
                setState { it.copy(spendInsight = response.data?.insight) }
            }
            .catch { sendEvent(SpendInsightsEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getSpendingInsightsBreakdown(month: String) =
        apiService
            .getSpendingInsightsBreakdown(month)
            .onStart { setState { it.copy(isAnimating = true) } }
            .onCompletion { setState { it.copy(isAnimating = false) } }
            .onEach { response ->
                setState { it.copy(budgetData = response.data) }
            }
            .catch { sendEvent(SpendInsightsEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The response list is copied into a new ArrayList. If data is null, categoriesData becomes
     * null.
     */
    fun getSpendingInsightsCategories() =
        apiService
            .getSpendingInsightsCategories()
            .onStart { setState { it.copy(isAnimating = true) } }
            .onCompletion { setState { it.copy(isAnimating = false) } }
            .onEach { response ->
                setState { it.copy(categoriesData = response.data?.let(::ArrayList)) }
            }
            .catch { sendEvent(SpendInsightsEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun getSpendingInsightsMonths(
        fromMonth: String,
        toMonth: String,
        categoryId: Int? = null,
    ) = apiService
        .getSpendingInsightsMonths(fromMonth, toMonth, categoryId)
        .onStart { setState { it.copy(isAnimating = true) } }
        .onCompletion { setState { it.copy(isAnimating = false) } }
        .onEach { response ->
            setState {
                // All four fields come from the same response. A null data clears all four
                // together rather than keeping the old values.
                it.copy(
                    spendInsightsMonths = response.data?.insights,
                    avgMonthlySpending = response.data?.averageMonthlySpending,
                    avgDailySpending = response.data?.averageDailySpending,
                    totalSpending = response.data?.totalSpending,
                )
            }
        }
        .catch { sendEvent(SpendInsightsEvent.Error(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The dates are read from state when this method is called, not when the flow runs. The block
     * body means that, unlike the methods above, the launched Job is not returned.
     */
    fun getTransactions(categoryId: Int) {
        apiService
            .getSpendInsightsTransactions(
                startDateOfMonth = state.value.startDateOfMonth,
                endDateOfMonth = state.value.endDateOfMonth,
                categoryId,
            )
            .onStart { setState { it.copy(isAnimating = true) } }
            .onCompletion { setState { it.copy(isAnimating = false) } }
            .onEach { response ->
                setState {
                    // A null transactions list is stored as an empty list, so this path never
                    // writes null to transactionsData. overAllBudgetAmount is replaced here as
                    // well as by updateOverAllBudgetAmount, so whichever runs last wins.
                    it.copy(
                        transactionsData = response.transactions ?: emptyList(),
                        totalCategorySpending = response.totalSpending,
                        amountLeftOnBudget = response.amountLeft,
                        overAllBudgetAmount = response.budget,
                    )
                }
            }
            .catch { sendEvent(SpendInsightsEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun addDataToBarAdapter(insights: List<Insights>) {
        // The diff callback compares the old and new lists, so only changed rows are rebound
        // instead of the whole list.
        state.value.barAdapter.set(insights) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
    }

    fun addDataToBudgetAdapter(any: List<Any>) {
        state.value.budgetsAdapter.set(any) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
    }

    fun updateStartDateOfMonth(startDateOfMonth: LocalDate) =
        updateState { it.copy(startDateOfMonth = startDateOfMonth) }

    fun updateEndDateOfMonth(endDateOfMonth: LocalDate) =
        updateState { it.copy(endDateOfMonth = endDateOfMonth) }

    fun updateCreateBudgetTag(tag: Boolean) = updateState { it.copy(createBudgetTag = tag) }

    fun updateOverAllBudgetAmount(updatedAmount: Double) =
        updateState { it.copy(overAllBudgetAmount = updatedAmount) }

    fun addSelectedCategories(categories: ArrayList<SpendInsightsCategoriesData>) {
        // Main.immediate runs the state update and the adapter update on the main thread, with no
        // extra dispatch when the caller is already there. The adapter gets the same list instance
        // that is stored in selectedCategories.
        viewModelScope.launch(context = Dispatchers.Main.immediate) {
            setState { it.copy(selectedCategories = categories) }
            addDataToBudgetAdapter(categories)
        }
    }

    /**
     * Performs logout asynchronously on a background thread using dispatchers.io
     */
    fun logout() =
        viewModelScope.launch(dispatchers.io) {
            apiService.logout()
            // The flag is set only after apiService.logout() returns without throwing, so
            // observers never see shouldLogoutUser before the logout call has finished.
            setState { it.copy(shouldLogoutUser = true) }
        }
}
