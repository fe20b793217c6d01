/*
 * Reducer that returns a copy of the state with animatingJobsCounter raised by one.
 */
package com.jaltatix.core.viewmodel.spendinsights

object DeleteBudgetIncrement : (CategorySelectionState) -> CategorySelectionState {
    override fun invoke(state: CategorySelectionState): CategorySelectionState {
        return state.copy(
            animatingJobsCounter = state.animatingJobsCounter + 1
        )
    }
}
