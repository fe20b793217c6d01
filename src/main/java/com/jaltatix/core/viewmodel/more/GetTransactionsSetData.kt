/*
 * Reducer that copies a response's budget, amount left and total spending into the view state.
 */
package com.jaltatix.core.viewmodel.more

import com.jaltatix.api.client.model.SpendInsightsTransactionsResponseData

internal class GetTransactionsSetData(
    private val data: SpendInsightsTransactionsResponseData
): (SpendInsightsViewState) -> SpendInsightsViewState {
    /**
     * Transactions stay untouched here, since GetTransactionsInlinedMap2 emits them separately
     * after this update.
     */
    override operator fun invoke(currentState: SpendInsightsViewState) = currentState.copy(
        budget = data.budget,
        amountLeft = data.amountLeft,
        totalSpending = data.totalSpending
    )
}
