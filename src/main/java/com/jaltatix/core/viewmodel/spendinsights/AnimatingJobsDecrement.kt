/*
 * Reducer returning a copy of the state with the animating-jobs counter one lower.
 */
package com.jaltatix.core.viewmodel.spendinsights

internal object AnimatingJobsDecrement : (SpendInsightsState) -> SpendInsightsState {
    override fun invoke(state: SpendInsightsState) = state.copy(animatingJobsCounter = state.animatingJobsCounter - 1)
}
