/*
 * Reducer that replaces the start date of the month; the end date is left alone and is set through
 * UpdateEndDateState.
 */
package com.jaltatix.core.viewmodel.more

import org.threeten.bp.LocalDate

//updators to set state
internal class UpdateStartDateState(private val startDateOfMonth: LocalDate) : (SpendInsightsViewState) -> SpendInsightsViewState {
    override operator fun invoke(currentState: SpendInsightsViewState) = currentState.copy(startDateOfMonth = startDateOfMonth)
}
