/*
 * Reducer that stores the given transactions in the view state in reverse order.
 */
package com.jaltatix.core.viewmodel.more

import com.jaltatix.api.client.model.Transaction

internal class GetTransactionsReversed(
    private val transactions: List<Transaction>
) : (SpendInsightsViewState) -> SpendInsightsViewState {
    /**
     * For example, [a, b, c] is stored as [c, b, a]; the list passed in keeps its order.
     */
    override operator fun invoke(currentState: SpendInsightsViewState) = currentState.copy(transactions = transactions.reversed())
}
