/*
 * Holds the state for a budget setup screen: an overall budget amount and a sorted set of spend
 * categories, each carrying its own budget. The init block wires chained reactions, where a change
 * to one state property calls setState to update derived properties, so remaining budget, category
 * 0's leftover budget, error flags and save enablement are recomputed as inputs change. Public
 * methods feed user input into state or start API calls whose progress is tracked in
 * animatingJobsCounter and whose outcome is sent as a BudgetEvent. Category 0 is handled apart
 * throughout: it is left out of budget sums, receives the leftover budget and a display name, and
 * is dropped in all-categories-budgeted mode.
 */
package com.jaltatix.core.viewmodel.spendinsights

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.ext.toTreeSet
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.spendinsights.Category
import com.jaltatix.core.spendinsights.CategoryBudget
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.coreui.R
import java.math.BigDecimal
import java.util.Comparator
import java.util.TreeSet
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Categories are kept in TreeSets ordered by categoryComparator, and every change to
 * spendCategories goes through toTreeSet and updateOrAddCategory below.
 */
class BudgetViewModel(
    context: Context,
    private val apiService: ApiService,
    private val preferences: PreferenceService,
    private val dispatchers: DispatcherProvider,
    private val categoryComparator: Comparator<Category>
) : MviBaseViewModel<BudgetState, BudgetEvent>(
    BudgetState(
        animatingJobsCounter = 0,
        budgetAmount = UsdFormattedMoneyAmount(Double.NaN),
        overallBudget = UsdFormattedMoneyAmount(Double.NaN),
        showCategoryBudgetNotEqTotalBudgetError = false,
        showInsufficientBudgetError = false,
        showBudgetNotEqTotalBudgetError = false,
        spendCategories = emptySet(),
        remainingBudget = UsdFormattedMoneyAmount(0.0),
        selectedCategory = Category.unknown,
        isSaveEnabled = false,
        allCategoriesBudgetedMode = false
    )
) {
    init {
        // Skips the first emitted cached value, then copies each later one into both budgetAmount
        // and overallBudget.
        preferences
            .cachedOverallBudgetAmount
            .map(::UsdFormattedMoneyAmount)
            .drop(1)
            .onEach { budgetAmount ->
                setState {
                    it.copy(
                        overallBudget = budgetAmount,
                        budgetAmount = budgetAmount,
                    )
                }
                preferences.cacheOverallBudget(budgetAmount)
            }.launchIn(viewModelScope)

        // Each new budgetAmount is cached and mirrored into overallBudget, which in turn drives
        // remainingBudget.
        collectStateProperty(BudgetState::budgetAmount) { budgetAmount ->
            preferences.cacheOverallBudget(budgetAmount)
            setState {
                it.copy(overallBudget = budgetAmount)
            }
        }

        // Remaining is overall minus the budgets of all non-zero categories, with NaN counted as
        // 0. For example, overall 500 with id 3 at 200 and id 5 at NaN gives 300. If overall is
        // NaN, remaining is NaN too.
        collectStateProperties(
            BudgetState::spendCategories,
            BudgetState::overallBudget
        ) { (categoriesSet, overallBudgetAmount) ->
            setState { state ->
                val totalBudgetAmount = categoriesSet.filter { category ->
                    category.id != 0
                }.sumOf { category ->
                    category.budget.amount.takeIf { !it.isNaN() }
                        ?: 0.0
                }

                state.copy(
                    remainingBudget = UsdFormattedMoneyAmount(
                        overallBudgetAmount.amount - totalBudgetAmount
                    )
                )
            }
        }

        // Category 0 takes whatever budget is left over
        collectStateProperty(BudgetState::remainingBudget) { remainingBudgetAmount ->
            state.value.spendCategories
                .find { category -> category.id == 0 }
                ?.let { category ->
                    setState {
                        // updateOrAddCategory mutates its receiver, so the set is copied first and
                        // the previous state's set stays unchanged.
                        it.copy(
                            spendCategories = it.spendCategories.toTreeSet()
                                .updateOrAddCategory(
                                    category.copy(budget = remainingBudgetAmount)
                                )
                        )
                    }
                }
        }

        collectStateProperties(
            BudgetState::overallBudget,
            BudgetState::spendCategories
        ) { (overallBudgetAmount, categoriesSet) ->
            val overallBudget = overallBudgetAmount.amount
            // NaN budgets are filtered out here rather than replaced with 0, which gives the same
            // sum.
            val totalBudgetAmount = categoriesSet.filter { category ->
                category.id != 0 && !category.budget.amount.isNaN()
            }.sumOf { category ->
                category.budget.amount
            }

            setState { state ->
                val showCategoryBudgetAmountExceedsBudgetError =
                    (overallBudget < totalBudgetAmount ||
                            (totalBudgetAmount > 0.0 && overallBudget.isNaN()))

                // True only when the set holds no category other than id 0 and the overall budget
                // is exactly zero.
                val showZeroBudgetErrorCopy = categoriesSet.none { category ->
                    category.id != 0
                } && overallBudget == 0.0

                state.copy(
                    showCategoryBudgetNotEqTotalBudgetError = showCategoryBudgetAmountExceedsBudgetError,
                    showInsufficientBudgetError = showZeroBudgetErrorCopy
                )
            }
        }

        // Category 0 stands for everything else and gets its display name here
        collectStateProperty(BudgetState::spendCategories) { categoriesSet ->
            categoriesSet.find {
                it.id == 0
            }?.let { category ->
                setState { state ->
                    val categoryName =
                        context.getString(R.string.category_zero_alternative_name_everything_else)
                    // Category 0 is replaced by id with a copy carrying the localized name,
                    // keeping its position under the comparator.
                    state.copy(
                        spendCategories = state.spendCategories.toTreeSet()
                            .updateOrAddCategory(category.copy(name = categoryName))
                    )
                }
            }
        }

        collectStateProperties(
            BudgetState::allCategoriesBudgetedMode,
            BudgetState::spendCategories
        ) { (allCategoriesBudgetedMode, categoriesSet) ->
            if (allCategoriesBudgetedMode) {
                // In this mode the leftover category 0 is removed, so only explicitly budgeted
                // categories remain.
                setState { state ->
                    state.copy(spendCategories = categoriesSet.filter {
                        it.id != 0
                    }.toTreeSet())
                }
            }
        }

        collectStateProperties(
            BudgetState::allCategoriesBudgetedMode,
            BudgetState::budgetAmount,
            BudgetState::spendCategories
        ) { (allCategoriesBudgetedMode, budgetAmount, categoriesSet) ->
            if (allCategoriesBudgetedMode) {
                setState {
                    // A plain double sum is used first to detect NaN or infinite values. This sum
                    // includes every category still in the set.
                    val totalSpendBudgetAmount = categoriesSet
                        .fold(0.0) { acc, category ->
                            acc + category.budget.amount
                        }

                    it.copy(
                        showBudgetNotEqTotalBudgetError =
                        if (totalSpendBudgetAmount.isFinite() && budgetAmount.amount.isFinite()) {
                            // With finite values, BigDecimal avoids double rounding. For example,
                            // 0.1 + 0.2 as doubles is 0.30000000000000004, while
                            // BigDecimal.valueOf(0.1) plus valueOf(0.2) compares equal to
                            // valueOf(0.3); compareTo also ignores scale.
                            categoriesSet
                                .fold(BigDecimal.ZERO) { acc, category ->
                                    acc + BigDecimal.valueOf(category.budget.amount)
                                }.compareTo(BigDecimal.valueOf(budgetAmount.amount)) != 0
                        } else {
                            // Any NaN makes this inequality true, so an unset amount shows the
                            // error.
                            totalSpendBudgetAmount != budgetAmount.amount
                        }
                    )
                }
            }
        }

        // Re-evaluate whether the budget can be saved on every state change
        viewModelScope.launch(dispatchers.main) {
            // Every state emission recomputes isSaveEnabled from the latest state, and the
            // branches are checked in order.
            state.collect {
                setState { latestState ->
                    latestState.copy(
                        isSaveEnabled = when {
                            // An over-allocated budget disables saving before any other check.
                            latestState.showCategoryBudgetNotEqTotalBudgetError -> false
                            // NaN in listOf(...).contains works because boxed Double equality
                            // treats NaN as equal to NaN. A category budget of NaN or 0 therefore
                            // blocks this branch.
                            !latestState.showInsufficientBudgetError &&
                                    !latestState.budgetAmount.amount.isNaN() &&
                                    latestState.spendCategories.size > 1 &&
                                    latestState.spendCategories
                                        .filter { category ->
                                            category.id != 0
                                        }.none { category ->
                                            listOf(Double.NaN, 0.0).contains(
                                                category.budget.amount
                                            )
                                        } -> true

                            // Non-zero categories exist but some lack a usable budget or the set
                            // is too small, so saving stays disabled.
                            latestState.spendCategories.any { category ->
                                category.id != 0
                            } -> false

                            else -> latestState.budgetAmount.amount > 0.0
                        }
                    )
                }
            }
        }
    }

    /**
     * Replaces any category with the same id and marks the given one as selected.
     */
    fun onCategoryUpdate(category: Category) = viewModelScope.launch(dispatchers.immediate) {
        setState {
            it.copy(
                spendCategories = it.spendCategories.toTreeSet()
                    .updateOrAddCategory(category),
                selectedCategory = category
            )
        }
    }

    /**
     * Posts only categories with a positive budget. An empty set falls back to a single category 0
     * entry holding the overall budget, but a non-empty set with no positive budgets posts an
     * empty set.
     */
    fun onCreateMyBudget(
        isEditMode: Boolean
    ) = apiService.postCreateBudgetsDD(
        postedCategories = state.value.spendCategories
            .takeIf { it.isNotEmpty() }
            ?.filter { category ->
                category.budget.amount > 0.0
            }?.map { category ->
                CategoryBudget(
                    categoryId = category.id,
                    amount = category.budget
                )
            }?.toSet()
            ?: setOf(
                CategoryBudget(
                    categoryId = 0,
                    amount = state.value.budgetAmount
                )
            ),
        isEditMode = isEditMode
    ).flowOn(dispatchers.io)
        .onStart {
            // The counter rises on start and falls on completion, including after an error, so it
            // stays non-zero while requests are in flight.
            setState { it.copy(animatingJobsCounter = it.animatingJobsCounter + 1) }
        }.onCompletion {
            setState { it.copy(animatingJobsCounter = it.animatingJobsCounter - 1) }
        }.onEach {
            // Edit mode and first setup report success with different events.
            sendEvent(if (isEditMode) BudgetEvent.OnBudgetUpdatedSuccessfully else BudgetEvent.ShowBudgetSetUpSuccessfully)
        }
        .catch { exception: Throwable ->
            sendEvent(BudgetEvent.Error(exception))
        }.flowOn(dispatchers.main)
        .launchIn(viewModelScope)

    fun showDeleteConfirmation() {
        sendEvent(BudgetEvent.ConfirmDeleteBudget)
    }

    fun updateBudget(budget: UsdFormattedMoneyAmount) =
        viewModelScope.launch(dispatchers.immediate) {
            setState { it.copy(budgetAmount = budget) }
        }

    fun allCategoriesBudgetedMode(allCategoriesBudgetedMode: Boolean) = updateState {
        it.copy(
            allCategoriesBudgetedMode = allCategoriesBudgetedMode
        )
    }

    /**
     * Follows the same counter, event and error pattern as onCreateMyBudget.
     */
    fun deleteBudget() = apiService.deleteBudgetDD()
        .flowOn(dispatchers.io)
        .onStart {
            setState { it.copy(animatingJobsCounter = it.animatingJobsCounter + 1) }
        }.onCompletion {
            setState { it.copy(animatingJobsCounter = it.animatingJobsCounter - 1) }
        }
        .onEach {
            sendEvent(BudgetEvent.BudgetDeleted)
        }.catch { exception: Throwable ->
            sendEvent(BudgetEvent.Error(exception))
        }.flowOn(dispatchers.main)
        .launchIn(viewModelScope)

    private fun Collection<Category>.toTreeSet(): TreeSet<Category> = toTreeSet(categoryComparator)
    private fun TreeSet<Category>.updateOrAddCategory(category: Category): TreeSet<Category> =
        apply {
            // If an item with the same category.id exists, remove it first
            find {
                // Matching on id, independent of the comparator, keeps at most one entry per id,
                // so an edited category replaces its old version instead of sitting beside it.
                it.id == category.id
            }?.let {
                remove(it)
            }
            // Add category in case it's a new item, or the updated item
            add(category)
        }
}
