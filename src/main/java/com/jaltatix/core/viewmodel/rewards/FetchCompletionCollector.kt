/*
 * Clears the loading flag in the view model state when the rewards fetch flow finishes, whether or
 * not a cause is passed.
 */
package com.jaltatix.core.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

internal class FetchCompletionCollector(
    @JvmField private val viewModel: RewardsHistoryViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        viewModel.setState { state -> state.copy(isLoading = false) }
    }
}
