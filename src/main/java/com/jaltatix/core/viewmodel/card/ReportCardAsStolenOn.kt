/*
 * Returns a copy of the state with isLoading true; ReportCardAsStolenOff clears it again.
 */
package com.jaltatix.core.viewmodel.card

internal object ReportCardAsStolenOn :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = true
        )
}
