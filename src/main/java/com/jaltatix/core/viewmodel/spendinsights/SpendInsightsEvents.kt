/*
 * Sealed hierarchy of spend insights events, with two singleton bottom-sheet requests and an Error
 * carrying a Throwable, so a when expression over it can be exhaustive without an else branch.
 */
package com.jaltatix.core.viewmodel.spendinsights

sealed class SpendInsightsEvents {
    data object ShowDailyAverageInfoBottomSheet : SpendInsightsEvents()
    data object ShowMonthlyAverageInfoBottomSheet : SpendInsightsEvents()

    data class Error(val throwable: Throwable) : SpendInsightsEvents()
}
