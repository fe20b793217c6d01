/*
 * Reducer returning a copy of the state with the animating-jobs counter one higher.
 */
package com.jaltatix.core.viewmodel.spendinsights

internal object AnimatingJobsIncrement : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState) = state.copy(animatingJobsCounter = state.animatingJobsCounter + 1)
}
