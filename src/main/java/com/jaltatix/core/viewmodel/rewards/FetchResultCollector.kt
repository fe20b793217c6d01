/*
 * Stores each fetched transaction list in the view model state, then hands that same list to the
 * view model's type filter.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.api.client.model.RewardTransaction

import java.util.ArrayList

internal class FetchResultCollector(
    @JvmField private val viewModel: RewardsHistoryViewModel,
) {
    suspend operator fun invoke(transactions: ArrayList<RewardTransaction>) {
        viewModel.setState { state -> state.copy(transactions = transactions) }
        viewModel.filterByType(transactions)
    }
}
