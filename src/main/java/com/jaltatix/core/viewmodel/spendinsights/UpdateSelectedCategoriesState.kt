/*
 * Reducer that upserts one category into selectedCategories through updateOrAddCategory, working
 * on a tree set of the current selection. CategoryMappedCollector applies it for the id-0
 * category, so that record joins the selection without allCategoriesSelected being recomputed.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.Category

internal class UpdateSelectedCategoriesState(
    private val model: CategorySelectionViewModel,
    private val category: Category,
) : @ParameterName(name = "next") (
        @ParameterName(name = "next") CategorySelectionState,
    ) -> @ParameterName(name = "next") CategorySelectionState {
    override fun invoke(
        state: CategorySelectionState,
    ): CategorySelectionState =
        state.copy(
            selectedCategories =
                model.updateOrAddCategory(
                    model.toTreeSet(state.selectedCategories),
                    category,
                ),
        )
}
