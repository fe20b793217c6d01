/*
 * Loads spend-insight and advisor categories from ApiService into view state, lets the user move
 * categories between a selected set and an unselected list, assigns budgets, validates them and
 * sends budget create, update or delete requests. Every change goes through setState or
 * updateState on one shared state object. Selected categories are kept in TreeSets ordered by the
 * injected comparator. allCategoriesBudget is derived from monthlyBudget and the selected budgets,
 * so it must be recomputed after either changes. validateBudget only reaches createUpdateBudgetUPC
 * and addUpdateBudget when no error is found, and request outcomes return as
 * CategorySelectionEvent values.
 */
package com.jaltatix.core.viewmodel.spendinsights

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.Budgets
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.ext.toTreeSet
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.spendinsights.Category
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.TreeSet

/**
 * TreeSet decides membership with the comparator rather than equals, so categoryComparator sets
 * both the order of selected categories and which of them count as the same entry.
 */
class CategorySelectionViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
    private val categoryComparator: Comparator<Category>,
) : MviBaseViewModel<CategorySelectionState, CategorySelectionEvent>(
    CategorySelectionState(0, emptySet(), emptySet(), false, 0.0, 0.0, false),
) {
    /**
     * Categories start loading as soon as the view model is constructed.
     */
    init {
        viewModelScope.launch {
            fetchSpendingInsightsCategories()
        }
    }

    /**
     * Binds the shared comparator so every set built in this class orders categories the same way.
     */
    private fun Collection<Category>.toTreeSet(): TreeSet<Category> =
        this.toTreeSet(categoryComparator)

    /**
     * Matches on id rather than on the comparator, so an edited copy replaces the stored entry.
     * For example, id 5 with budget 100 is replaced by id 5 with budget 250, leaving one entry for
     * id 5. The receiver is changed in place and returned, so callers pass a fresh copy.
     */
    private fun TreeSet<Category>.updateOrAddCategory(category: Category): TreeSet<Category> {
        val existingCategory =
            this.find { it.id == category.id }

        // Remove the existing category if it's found
        existingCategory?.let { this.remove(it) }

        // Add the updated category (whether it was found or not)
        this.add(category)

        return this
    }

    /**
     * Does not recompute allCategoriesBudget; updateMonthlyBudgetAndOtherStates does both.
     */
    private fun updateMonthlyBudget(updatedAmount: Double) {
        updateState {
            copy(
                monthlyBudget = updatedAmount,
            )
        }
    }

    /**
     * flowOn(io) runs the request off the main dispatcher. The counter is raised in onStart and
     * lowered in onCompletion, which also runs when the flow fails, so the pair stays balanced.
     * The call returns the launched Job.
     */
    fun fetchSpendingInsightsCategories() = apiService
        .getSpendInsightsCategoriesDD()
        .flowOn(dispatchers.io)
        .onStart {
            setState {
                copy(
                    isError = false,
                    animatingJobsCounter = animatingJobsCounter + 1,
                )
            }
        }.onCompletion {
            setState(DecrementAnimatingJobs)
        }.mapNotNull {
            // Entries without an id are dropped through return@mapNotNull null. Other missing text
            // fields become empty strings.
            val spendingInsightsCategories =
                it?.data?.filterNotNull()?.mapNotNull { filteredSpendInsightsDD ->
                    Category(
                        id = filteredSpendInsightsDD.id ?: return@mapNotNull null,
                        name = filteredSpendInsightsDD.name.orEmpty(),
                        color = filteredSpendInsightsDD.color.orEmpty(),
                        monthlyAverage =
                            UsdFormattedMoneyAmount(filteredSpendInsightsDD.averageSpending.toDoubleOrDefaultZero()),
                        budget = UsdFormattedMoneyAmount(filteredSpendInsightsDD.budgetThisMonth.toDoubleOrDefaultZero()),
                        spending =
                            UsdFormattedMoneyAmount(filteredSpendInsightsDD.currentSpending.toDoubleOrDefaultZero()),
                        progress =
                            Percent.from(filteredSpendInsightsDD.currentSpendingPercent.toIntOrDefaultZero()),
                    )
                } ?: emptyList()

            // Advisor entries only fill id, name, average and colour, so budget, spending and
            // progress keep Category's defaults.
            val financialAdvisorCategory = it?.financialAdvisorCategories?.filterNotNull()
                ?.mapNotNull { filteredFinancialAdvisorCategory ->
                    Category(
                        id = filteredFinancialAdvisorCategory.id ?: return@mapNotNull null,
                        name = filteredFinancialAdvisorCategory.name.orEmpty(),
                        monthlyAverage =
                            UsdFormattedMoneyAmount(filteredFinancialAdvisorCategory.averageSpending.toDoubleOrDefaultZero()),
                        color = filteredFinancialAdvisorCategory.color.orEmpty(),
                    )
                } ?: emptyList()

            // Spend-insight entries come first, then advisor entries. Entries with the same id in
            // both lists are both kept.
            spendingInsightsCategories.plus(financialAdvisorCategory)
        }.mapNotNull { fetchedCategories ->
            setState {
                copy(
                    unSelectedCategories = fetchedCategories,
                    categories = fetchedCategories,
                )
            }
        }.catch {
            // catch sits after onCompletion, so the counter is decremented before the error is
            // turned into an event.
            sendEvent(CategorySelectionEvent.Error(it))
        }.flowOn(dispatchers.main)
        .launchIn(viewModelScope)

    /**
     * minus removes by equality, so the passed category must equal its entry in the unselected
     * list. The categories list is kept equal to the unselected list.
     */
    fun selectCategory(category: Category) =
        viewModelScope.launch(dispatchers.immediate) {
            setState {
                val newSelectedCategories = this.selectedCategories.plus(category).toTreeSet()
                val newUnselectedCategories = this.unSelectedCategories.minus(category)

                copy(
                    selectedCategories = newSelectedCategories,
                    unSelectedCategories = newUnselectedCategories,
                    categories = newUnselectedCategories,
                )
            }
        }

    /**
     * Removal from the selected set matches on id, so a copy with an edited budget is still
     * removed. The category is appended to the end of both unselected lists.
     */
    fun unselectCategory(category: Category) =
        viewModelScope.launch(dispatchers.immediate) {
            setState { _ ->
                copy(
                    unSelectedCategories =
                        this.unSelectedCategories.plus(
                            category.copy(monthlyAverage = category.monthlyAverage),
                        ),
                    selectedCategories =
                        this.selectedCategories
                            .filterNot {
                                it.id == category.id
                            }.toTreeSet(),
                    categories =
                        this.unSelectedCategories.plus(
                            category.copy(monthlyAverage = category.monthlyAverage),
                        ),
                )
            }
        }

    /**
     * Copies the selected set before updateOrAddCategory changes it, then drops the category from
     * both unselected lists. For example, amount 200 for id 3 leaves id 3 selected with budget 200
     * and no longer offered as unselected.
     */
    fun updateCategoryMonthlyBudget(
        updatedAmount: Double,
        category: Category,
    ) {
        viewModelScope.launch {
            setState { _ ->
                copy(
                    selectedCategories =
                        this.selectedCategories.toTreeSet().updateOrAddCategory(
                            category.copy(
                                budget = UsdFormattedMoneyAmount(updatedAmount),
                            ),
                        ),
                    unSelectedCategories =
                        this.unSelectedCategories.filterNot {
                            it.id == category.id
                        },
                    categories =
                        this.categories.filterNot {
                            it.id == category.id
                        },
                )
            }
            // Called after the setState call in the same coroutine, so the recomputation reads the
            // new selection.
            updateAllOtherCategoryAverage()
        }
    }

    /**
     * The budget is stored first so the recomputation subtracts from the new monthly budget.
     */
    fun updateMonthlyBudgetAndOtherStates(updatedAmount: Double) {
        updateMonthlyBudget(updatedAmount)
        updateAllOtherCategoryAverage()
    }

    /**
     * Seeds edit mode from an existing budget. The categories are merged through a launched
     * coroutine, and allCategoriesBudget is not recomputed here.
     */
    fun setEditBudgetFlow(
        totalBudget: UsdFormattedMoneyAmount,
        budgetedCategories: Set<Category>,
    ) {
        updateState {
            copy(
                monthlyBudget = totalBudget.amount,
                isEditBudgetFlow = true,
            )
        }
        setSelectedCategories(budgetedCategories)
    }

    fun setIsEditBudgetFlow(isEditFlow: Boolean) {
        updateState {
            copy(isEditBudgetFlow = isEditFlow)
        }
    }

    fun isEditBudgetFlow(): Boolean = state.value.isEditBudgetFlow

    /**
     * Adds to the existing selection rather than replacing it. Unselected entries are removed only
     * where they are equal to a passed category.
     */
    fun setSelectedCategories(categories: Set<Category>) =
        viewModelScope.launch {
            setState {
                copy(
                    selectedCategories = this.selectedCategories.plus(categories).toTreeSet(),
                    unSelectedCategories = this.unSelectedCategories.minus(categories),
                    categories = this.unSelectedCategories.minus(categories),
                )
            }
        }

    /**
     * Id 0 is the all-categories entry and is excluded. The && binds tighter than ||, so once id 0
     * is filtered out, any zero or NaN budget yields true. For example, budgets of 150 and 0 give
     * true.
     */
    private fun categoryWithZeroBudgetExists(): Boolean {
        val includedCategories = state.value.selectedCategories.filterNot { it.id == 0 }

        if (includedCategories.isEmpty()) return false

        return includedCategories.any {
            val amount = it.budget.amount
            it.id != 0 && amount == 0.0 || amount.isNaN()
        }
    }

    /**
     * For example, a monthly budget of 1000 with selected ids 0, 2 at 300 and 4 at NaN gives 1000
     * - 300 - 0 = 700. The result goes negative when category budgets exceed the monthly budget.
     */
    fun updateAllOtherCategoryAverage() =
        updateState {
            // Whatever part of the monthly budget is not assigned to a specific category
            val newAllOtherCategoryAverage =
                state.value.monthlyBudget -
                    state.value.selectedCategories.filterNot { it.id == 0 }.sumOf {
                        val amount = it.budget.amount
                        if (amount.isNaN()) 0.0 else amount
                    }
            copy(allCategoriesBudget = newAllOtherCategoryAverage)
        }

    fun resetInsightCategoriesStates() =
        updateState {
            copy(animatingJobsCounter = 0, isError = false)
        }

    /**
     * all returns true on an empty list, so no loaded categories also counts as all zero.
     */
    fun isAllCategoriesAvgZero(): Boolean =
        state.value.categories.all {
            val amount = it.monthlyAverage.amount
            amount == 0.0 || amount.isNaN()
        }

    /**
     * The checks run in order and the first match wins. For example, a monthly budget of 500 with
     * category budgets 300 and 400 sums to 700 and gives INCREASE_BUDGET_MULTIPLE_CATEGORIES,
     * while a single category at 600 gives the SINGLE variant. A zero category budget is only
     * reported once the sum fits.
     */
    fun validateBudget(isUpdate: Boolean) {
        val updatedStateError =
            when {
                state.value.monthlyBudget == 0.0 ->
                    MonthlyBudgetError.MONTHLY_BUDGET_ZERO
                // Exactly 25000 passes; only larger amounts fail.
                state.value.monthlyBudget > 25000.0 ->
                    MonthlyBudgetError.BUDGET_EXCEEDS_MAX_LIMIT
                // The id 0 entry counts here, so a selection holding only that entry passes this
                // check.
                state.value.selectedCategories.isEmpty() ->
                    MonthlyBudgetError.NO_CATEGORY_SELECETD
                state.value.monthlyBudget < state.value.selectedCategories.filterNot { it.id == 0 }
                    .sumOf{
                        val amount = it.budget.amount
                        if(amount.isNaN()) 0.0 else amount
                    } -> {
                    val errorString =
                        if (state.value.selectedCategories.filterNot { it.id == 0 }.size == 1) {
                            MonthlyBudgetError.INCREASE_BUDGET_SINGLE_CATEGORY
                        } else {
                            MonthlyBudgetError.INCREASE_BUDGET_MULTIPLE_CATEGORIES
                        }
                    errorString
                }
                categoryWithZeroBudgetExists() -> MonthlyBudgetError.CATEGORY_WITH_ZERO_BUDGET
                else ->
                    MonthlyBudgetError.NO_ERROR
            }

        updateState {
            copy(budgetError = updatedStateError)
        }
        if (updatedStateError == MonthlyBudgetError.NO_ERROR) {
            createUpdateBudgetUPC(isUpdate)
        }
    }

    /**
     * Reads the stored allCategoriesBudget, so it reflects the last recomputation. For example,
     * with 700 unassigned and id 2 budgeted at 300, it sends Budgets(700, 0) and Budgets(300, 2).
     * With 0.0 unassigned, it sends only id 2.
     */
    fun createUpdateBudgetUPC(isUpdate: Boolean) {
        val newAllOtherCategoryAverage = state.value.allCategoriesBudget
        // The all-categories entry (id 0) is only sent when it carries a budget
        val selectedCategories =
            state.value.selectedCategories.filterNot {
                it.id == 0 && newAllOtherCategoryAverage == 0.0
            }
        val budgets =
            selectedCategories.map {
                Budgets(
                    if (it.id != 0) it.budget.amount else newAllOtherCategoryAverage,
                    categoryId = it.id,
                )
            }
        addUpdateBudget(budgets, isUpdate)
    }

    /**
     * Sends one Created or Updated event per value the API flow emits. flowOn(io) sits after
     * catch, so the state and event calls above it also run on the io dispatcher.
     */
    fun addUpdateBudget(
        budgets: List<Budgets>,
        isUpdate: Boolean,
    ) = apiService
        .addUpdateBudget(
            budgets = budgets,
            isUpdate = isUpdate,
        ).onStart {
            setState(AddUpdateBudgetIncrement)
        }.onCompletion {
            setState(AddUpdateBudgetDecrement)
        }.onEach {
            if (isUpdate) {
                sendEvent(CategorySelectionEvent.BudgetUpdated)
            } else {
                sendEvent(CategorySelectionEvent.BudgetCreated)
            }
        }.catch {
            sendEvent(CategorySelectionEvent.Error(it))
        }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Follows the addUpdateBudget pattern, with its own counter pair and a BudgetDeleted event for
     * each emission.
     */
    fun deleteBudget() =
        apiService
            .deleteBudget()
            .onStart {
                setState(DeleteBudgetIncrement)
            }.onCompletion {
                setState(DeleteBudgetDecrement)
            }.onEach {
                sendEvent(CategorySelectionEvent.BudgetDeleted)
            }.catch {
                sendEvent(CategorySelectionEvent.Error(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)
}
