/*
 * Returns a copy of the state with isLoading false, pairing with LoadHelpScreenOn.
 */
package com.jaltatix.core.viewmodel.card

internal object LoadHelpScreenOff :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = false
        )
}
