/*
 * Wraps the throwable in a RewardsHistoryError event and passes it to the view model's sendEvent.
 */
package com.jaltatix.core.viewmodel.rewards

internal class TypeFiltersErrorEvent(private val model: RewardsHistoryViewModel) {
    suspend operator fun invoke(e: Throwable) {
        model.sendEvent(
            RewardsHistoryEvent.RewardsHistoryError(e)
        )
    }
}
