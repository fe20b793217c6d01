/*
 * Returns a copy of the state with isLoading true; LoadHelpScreenOff clears it again.
 */
package com.jaltatix.core.viewmodel.card

internal object LoadHelpScreenOn :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = true
        )
}
