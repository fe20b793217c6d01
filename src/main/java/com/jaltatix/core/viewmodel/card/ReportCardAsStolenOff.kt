/*
 * Returns a copy of the state with isLoading false, pairing with ReportCardAsStolenOn.
 */
package com.jaltatix.core.viewmodel.card

internal object ReportCardAsStolenOff :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = false
        )
}
