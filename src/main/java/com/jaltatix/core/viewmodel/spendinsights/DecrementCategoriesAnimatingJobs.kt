/*
 * Returns a state copy with the animating-jobs counter lowered by one, undoing
 * IncrementCategoriesAnimatingJobs.
 */
package com.jaltatix.core.viewmodel.spendinsights

internal object DecrementCategoriesAnimatingJobs : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState): SpendInsightsState {
        return state.copy(animatingJobsCounter = state.animatingJobsCounter - 1)
    }
}
