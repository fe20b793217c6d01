/*
 * Reducer that replaces the end date of the month in the view state; every other field is kept.
 */
package com.jaltatix.core.viewmodel.more

import org.threeten.bp.LocalDate

internal class UpdateEndDateState(private val endDateOfMonth: LocalDate) : (SpendInsightsViewState) -> SpendInsightsViewState {
    override operator fun invoke(currentState: SpendInsightsViewState) = currentState.copy(endDateOfMonth = endDateOfMonth)
}
