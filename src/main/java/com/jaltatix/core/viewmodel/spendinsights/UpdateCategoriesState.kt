/*
 * Reducer that upserts one category into the full category list via the view model's
 * updateOrAddCategory, starting from a tree set of the current categories. CategoryMappedCollector
 * applies it once for each category whose id is not 0.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.Category

internal class UpdateCategoriesState(
    private val model: CategorySelectionViewModel,
    private val category: Category,
) : @ParameterName(name = "next") (
        @ParameterName(name = "next") CategorySelectionState,
    ) -> @ParameterName(name = "next") CategorySelectionState {
    override fun invoke(
        state: CategorySelectionState,
    ): CategorySelectionState =
        state.copy(
            categories =
                model.updateOrAddCategory(
                    model.toTreeSet(state.categories),
                    category,
                ),
        )
}
