/*
 * A single shared state reducer with no fields that only sets isLoading to true and keeps every
 * other field.
 */
package com.jaltatix.core.viewmodel.rewards

internal object SetLoadingTrue : (RewardsHistoryViewModelState) -> RewardsHistoryViewModelState {
    override fun invoke(state: RewardsHistoryViewModelState): RewardsHistoryViewModelState {
        return state.copy(isLoading = true)
    }
}
