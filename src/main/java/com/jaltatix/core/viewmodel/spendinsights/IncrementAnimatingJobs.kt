/*
 * Reducer that returns a copy of the state with animatingJobsCounter one higher.
 * DecrementAnimatingJobs reverses it, so the counter tracks increments not yet matched by a
 * decrement.
 */
package com.jaltatix.core.viewmodel.spendinsights

internal object IncrementAnimatingJobs : @ParameterName(name = "next") (
        @ParameterName(name = "next") CategorySelectionState,
    ) -> @ParameterName(name = "next") CategorySelectionState {
    override fun invoke(
        state: CategorySelectionState,
    ): CategorySelectionState = state.copy(animatingJobsCounter = state.animatingJobsCounter + 1)
}
