/*
 * Marks the view model state as loading when invoked with the collector of a starting rewards
 * fetch flow.
 */
package com.jaltatix.core.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

internal class FetchStartCollector(
    @JvmField private val viewModel: RewardsHistoryViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.setState { state -> state.copy(isLoading = true) }
    }
}
