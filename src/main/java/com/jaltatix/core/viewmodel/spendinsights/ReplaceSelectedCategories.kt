/*
 * Reducer that swaps in the given set as selectedCategories wholesale and leaves every other
 * field, including allCategoriesSelected, as it was. An empty set clears the selection.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.Category

internal class ReplaceSelectedCategories(
    private val categories: Set<Category>,
) : @ParameterName(name = "next") (
        @ParameterName(name = "next") CategorySelectionState,
    ) -> @ParameterName(name = "next") CategorySelectionState {
    override fun invoke(
        state: CategorySelectionState,
    ): CategorySelectionState =
        state.copy(
            selectedCategories = categories,
        )
}
