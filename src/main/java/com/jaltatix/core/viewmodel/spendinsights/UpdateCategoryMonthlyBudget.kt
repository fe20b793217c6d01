/*
 * Reducer that sets a new monthly budget on the selected category whose id matches. It rebuilds
 * selectedCategories as a LinkedHashSet, which keeps the existing iteration order, and never
 * touches the full category list.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.Category

class UpdateCategoryMonthlyBudget(
    private val category: Category,
    private val updatedAmount: Double,
) : @ParameterName(name = "nextState") (
        @ParameterName(name = "nextState") CategorySelectionState,
    ) -> @ParameterName(name = "nextState") CategorySelectionState {
    override fun invoke(
        state: CategorySelectionState,
    ): CategorySelectionState =
        state.copy(
            selectedCategories =
                state.selectedCategories.map { selectedCategory ->
                    if (
                        selectedCategory.id == category.id
                    ) {
                        selectedCategory.copy(
                            monthlyBudget = UsdFormattedMoneyAmount(updatedAmount),
                        )
                    } else {
                        selectedCategory
                    }
                }.toCollection(
                    LinkedHashSet(),
                ),
        )
}
