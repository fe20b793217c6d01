/*
 * Reducer that stores the auto-contribution percentage in the view state as a Percent with
 * hundredth precision.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.core.custom.Percent

internal class AutoContributionPercentageUpdate(
    private val percentage: Double?,
) : (HighYieldTransactionViewState) -> HighYieldTransactionViewState {
    override fun invoke(state: HighYieldTransactionViewState): HighYieldTransactionViewState =
        state.copy(
            autoContributionPercentage =
                if (percentage == null || percentage == 0.0) {
                    Percent.unknown()
                } else {
                    Percent.from(percentage, Percent.Companion.Precision.HUNDREDTH)
                },
        )
}
