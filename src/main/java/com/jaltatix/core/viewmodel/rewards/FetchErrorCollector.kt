/*
 * Forwards a failure from the rewards fetch flow to the view model as a RewardsHistoryError event
 * and leaves the state unchanged.
 */
package com.jaltatix.core.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector

internal class FetchErrorCollector(
    @JvmField private val viewModel: RewardsHistoryViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        viewModel.sendEvent(RewardsHistoryEvent.RewardsHistoryError(cause))
    }
}
