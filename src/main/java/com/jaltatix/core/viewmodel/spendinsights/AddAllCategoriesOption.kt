/*
 * Reducer that takes the last category of the given set, renames it with the localized
 * all-categories name, and merges it into the state's budgeted categories using the view model's
 * updateOrAddCategory.
 */
package com.jaltatix.core.viewmodel.spendinsights

import android.content.Context
import com.jaltatix.core.spendinsights.Category
import com.jaltatix.coreui.R

internal class AddAllCategoriesOption(
    private val viewModel: SpendInsightsViewModel,
    private val categories: Set<Category>,
    private val context: Context,
) : (SpendInsightsState) -> SpendInsightsState {
    /**
     * last() throws on an empty set, so categories must hold at least one element; which element
     * counts as last depends on the set's iteration order.
     */
    override fun invoke(state: SpendInsightsState): SpendInsightsState =
        state.copy(
            budgetedCategories =
                viewModel.updateOrAddCategory(
                    categories = viewModel.toTreeSet(state.budgetedCategories),
                    category =
                        categories.last().copy(
                            alternativeName = context.getString(R.string.category_zero_alternative_name_all_categories),
                        ),
                ),
        )
}
