package com.jaltatix.core.viewmodel.spendinsights

/**
 * Adds one to animatingJobsCounter; no upper bound applies here.
 */
internal object IncrementAnimatingJobs : (SpendInsightsState) -> SpendInsightsState {

    override fun invoke(state: SpendInsightsState): SpendInsightsState {
        return state.copy(animatingJobsCounter = state.animatingJobsCounter + 1)
    }
}
