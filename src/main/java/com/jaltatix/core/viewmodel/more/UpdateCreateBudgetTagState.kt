/*
 * Reducer that sets the create-budget flag to the given value, so it can both raise and clear it.
 */
package com.jaltatix.core.viewmodel.more

internal class UpdateCreateBudgetTagState(private val tag: Boolean) : (SpendInsightsViewState) -> SpendInsightsViewState {
    override operator fun invoke(currentState: SpendInsightsViewState) = currentState.copy(createBudgetTag = tag)
}
