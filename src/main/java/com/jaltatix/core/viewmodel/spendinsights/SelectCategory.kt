package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.spendinsights.Category

/**
 * Matching is by id alone, so the stored category comes from categories, not the passed selected
 * instance.
 */
internal class SelectCategory(
    private val categories: Set<Category>,
    private val selected: Category,
) : (SpendInsightsState) -> SpendInsightsState {
    // Keeps the current selection when no category with the selected id is present.
    override fun invoke(state: SpendInsightsState): SpendInsightsState =
        state.copy(
            selectedCategory =
                categories.firstOrNull { category -> category.id == selected.id }
                    ?: state.selectedCategory,
        )
}
