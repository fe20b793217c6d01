/*
 * Reducer that returns a copy of the state with animatingJobsCounter one lower. The counter is not
 * clamped, so it goes below zero if decremented more often than incremented.
 */
package com.jaltatix.core.viewmodel.spendinsights

internal object DecrementAnimatingJobs : @ParameterName(name = "next") (
        @ParameterName(name = "next") CategorySelectionState,
    ) -> @ParameterName(name = "next") CategorySelectionState {
    override fun invoke(
        state: CategorySelectionState,
    ): CategorySelectionState = state.copy(animatingJobsCounter = state.animatingJobsCounter - 1)
}
