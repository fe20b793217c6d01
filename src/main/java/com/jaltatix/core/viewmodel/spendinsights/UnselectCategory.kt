/*
 * Reducer that removes a category from the selection by id and, unlike ToggleCategorySelection,
 * never adds it. A category that is not currently selected leaves the selection's contents as they
 * were.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.Category

internal class UnselectCategory(
    private val model: CategorySelectionViewModel,
    private val category: Category,
) : @ParameterName(name = "next") (
        @ParameterName(name = "next") CategorySelectionState,
    ) -> @ParameterName(name = "next") CategorySelectionState {
    override fun invoke(
        state: CategorySelectionState,
    ): CategorySelectionState {
        val currentlySelected = model.toTreeSet(state.selectedCategories)
        // The lookup by id removes the stored instance, which may differ from the passed one in
        // other fields.
        val toggle: Category? = currentlySelected.firstOrNull { it.id == category.id }

        if (toggle != null) {
            currentlySelected.remove(toggle)
        }
        // allCategoriesSelected is left as it was here, unlike in ToggleCategorySelection.
        return state.copy(
            selectedCategories = currentlySelected,
        )
    }
}
