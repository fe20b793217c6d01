package com.jaltatix.core.viewmodel.spendinsights

/**
 * Subtracts one from animatingJobsCounter; no lower bound applies here.
 */
internal object DecrementAnimatingJobs : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState): SpendInsightsState {
        return state.copy(animatingJobsCounter = state.animatingJobsCounter - 1)
    }
}
