package com.jaltatix.core.viewmodel.more

internal class UpdateOverAllBudgetAmountState(private val updatedAmount: Double) : (SpendInsightsViewState) -> SpendInsightsViewState {
    /**
     * Replaces overAllBudgetAmount only; amountLeftOnBudget keeps its value and is not recalculated.
     */
    override operator fun invoke(currentState: SpendInsightsViewState) = currentState.copy(overAllBudgetAmount = updatedAmount)
}
