/*
 * Suspending setup that first waits for the categories fetch to finish, then registers three
 * collectors on the view model's state. The first merges each selected category other than id 0
 * into categories. The second sets hasSingleUnselected. The third recalculates the monthlyAverage
 * of the id-0 "Others" entry inside selectedCategories.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.Category
import timber.log.Timber

internal suspend fun CategorySelectionViewModel.collectCategorySelection() {
    // join suspends until the fetch job completes, so the id-0 check below reads the state after
    // the fetch.
    fetchSpendingInsightsCategories().join()
    // A missing id-0 category is only logged; setup still continues.
    if (state.value.selectedCategories.none { it.id == 0 })
        Timber.e("[#troubleshooting] Category with 0 id should always be selected.")
    
    collectStateProperties(
        { it.categories },
        { it.selectedCategories }
    ) { (categories, selectedCategories) ->
        selectedCategories
            .filter { it.id != 0 }
            .forEach { selected ->
                setState {
                    // Each selected category is passed to updateOrAddCategory, with one setState
                    // call per item.
                    copy(
                        categories = updateOrAddCategory(
                            categories = categories.toTreeSet(),
                            newItem = selected
                        )
                    )
                }
            }
    }
    
    // True only when categories has one fewer entry than selectedCategories, e.g. 4 categories and
    // 5 selected.
    collectStateProperties(
        { it.categories },
        { it.selectedCategories }
    ) { (categories, selectedCategories) ->
        setState { copy(hasSingleUnselected = categories.size == selectedCategories.size - 1) }
    }
    
    /* State collector for "Others" category */
    collectStateProperty({ it.selectedCategories }) {
        it.filter { category ->
            category.id == 0
        }.forEach { category ->
            setState {
                // Example: with categories A=10, B=NaN, C=5 and Others, where Others and A are
                // selected, the sum is 0 + 5 = 5.0.
                val newSelectedCategories = updateOrAddCategory(
                    categories = selectedCategories.toTreeSet(),
                    newItem = category.copy(
                        monthlyAverage = UsdFormattedMoneyAmount(
                            /* Sum of the monthly averages of all categories that are neither selected nor "Others"; NaN counts as 0. */
                            state.value.categories.minus(it)
                                .minus(category).sumOf { c ->
                                    c.monthlyAverage.amount.takeUnless { amount -> amount.isNaN() } ?: 0.0
                                }
                        )
                    )
                )
                copy(selectedCategories = newSelectedCategories)
            }
            
        }
    }
}
