/*
 * Suspending helper that passes a breakdown response to the view model's setState as an
 * UpdateBudgetData reducer.
 */
package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.api.client.model.spendinsights.SpendingInsightsBreakdownResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateBudgetDataJob(
    model: SpendInsightsViewModel,
    response: SpendingInsightsBreakdownResponse,
) {
    model.setState(UpdateBudgetData(response))
}
