/*
 * Reducer that renames one category with the localized other-categories name and merges it into
 * the state's budgeted categories using the view model's updateOrAddCategory.
 */
package com.jaltatix.core.viewmodel.spendinsights

import android.content.Context
import com.jaltatix.core.spendinsights.Category
import com.jaltatix.coreui.R

internal class AddOtherCategoriesOption(
    private val viewModel: SpendInsightsViewModel,
    private val category: Category,
    private val context: Context,
) : (SpendInsightsState) -> SpendInsightsState {
    /**
     * Only alternativeName changes on the copy, and every other field of the category passes
     * through as given.
     */
    override fun invoke(state: SpendInsightsState): SpendInsightsState =
        state.copy(
            budgetedCategories =
                viewModel.updateOrAddCategory(
                    categories = viewModel.toTreeSet(state.budgetedCategories),
                    category =
                        category.copy(
                            alternativeName = context.getString(R.string.category_zero_alternative_name_other_categories),
                        ),
                ),
        )
}
