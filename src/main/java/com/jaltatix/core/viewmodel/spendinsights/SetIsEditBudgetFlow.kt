/*
 * Reducer that copies the given flag into isEditFlow and leaves every other field unchanged. The
 * budget amount itself is set separately by SetEditBudgetFlow.
 */
package com.jaltatix.core.viewmodel.spendinsights

internal class SetIsEditBudgetFlow(
    private val isEditFlow: Boolean,
) : @ParameterName(name = "next") (
        @ParameterName(name = "next") CategorySelectionState,
    ) -> @ParameterName(name = "next") CategorySelectionState {
    override fun invoke(
        state: CategorySelectionState,
    ): CategorySelectionState =
        state.copy(
            isEditFlow = isEditFlow,
        )
}
