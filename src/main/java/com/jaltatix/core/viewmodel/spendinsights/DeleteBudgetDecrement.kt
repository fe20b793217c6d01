/*
 * Reducer that returns a copy of the state with animatingJobsCounter lowered by one.
 */
package com.jaltatix.core.viewmodel.spendinsights

object DeleteBudgetDecrement : (CategorySelectionState) -> CategorySelectionState {
    override fun invoke(state: CategorySelectionState): CategorySelectionState {
        return state.copy(
            animatingJobsCounter = state.animatingJobsCounter - 1
        )
    }
}
