/*
 * Reducer that flips one category's membership in the selection, matching by id rather than full
 * equality, and recomputes allCategoriesSelected by comparing set sizes.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.Category

internal class ToggleCategorySelection(
    private val model: CategorySelectionViewModel,
    private val category: Category,
) : @ParameterName(name = "next") (
        @ParameterName(name = "next") CategorySelectionState,
    ) -> @ParameterName(name = "next") CategorySelectionState {
    override fun invoke(
        state: CategorySelectionState,
    ): CategorySelectionState {
        val currentlySelected = model.toTreeSet(state.selectedCategories)
        // Matching on id means a stored entry with a different budget or name still counts as
        // selected and is the one removed. When nothing matches, the passed category itself is
        // inserted.
        val toggle: Category? = currentlySelected.firstOrNull { it.id == category.id }

        if (toggle != null) {
            currentlySelected.remove(toggle)
        } else {
            currentlySelected.add(category)
        }
        // Uses the selection size after this toggle: with 4 categories and 4 now
        // selected, this gives true.
        return state.copy(
            selectedCategories = currentlySelected,
            allCategoriesSelected = state.categories.size == currentlySelected.size,
        )
    }
}
