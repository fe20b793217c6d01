/*
 * Maps each upstream value, an array of category response records, to a list of Category values,
 * applies each one to the view model's state, then forwards the list downstream. Records missing
 * an id, name or icon are dropped, and a missing monthly average becomes 0.0. Every kept category
 * goes through model.setState in array order before the single downstream emit, so state is
 * updated before collectors see the list.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.api.client.model.spendinsights.SpendingInsightsCategoriesResponseData
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.Category
import kotlinx.coroutines.flow.FlowCollector

class CategoryMappedCollector<T>(
    private val downstream: FlowCollector<@ParameterName(name = "value") T>,
    private val model: CategorySelectionViewModel,
) : FlowCollector<@ParameterName(name = "value") T> {
    /**
     * The cast assumes each value is an array of category response records. A value of any other
     * type, or null, fails here and nothing is emitted. The filtered list is then passed on under
     * the erased type T.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(
        value: T,
    ) {
        (value as Array<SpendingInsightsCategoriesResponseData>)
            .map {
                val id: Int? = it.categoryId
                val title: String? = it.categoryName
                val avgFmt: UsdFormattedMoneyAmount =
                    UsdFormattedMoneyAmount(
                        it.monthlyAverage?.toDouble() ?: 0.0,
                    )
                val imageLink: String? = it.icon

                if (id == null || title == null || imageLink == null) return@map null

                Category(
                    id = id,
                    monthlyAverageSpent = avgFmt,
                    name = title,
                    icon = imageLink,
                    displayName = title,
                )
            }.let { categories ->
                categories.filterNotNull()
            }.also { categories ->
                categories.forEach { category ->
                    // A category with id 0 goes to the selected set, every other one to the category list
                    if (category.id != 0) {
                        model.setState(UpdateCategoriesState(model, category))
                    } else {
                        model.setState(UpdateSelectedCategoriesState(model, category))
                    }
                }
            }.also { categories ->
                downstream.emit(value = categories as T)
            }
    }
}
