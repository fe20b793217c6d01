/*
 * Returns a copy of the state with isLoading false, pairing with LoadPrimaryCardOn.
 */
package com.jaltatix.core.viewmodel.card

internal object LoadPrimaryCardOff :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = false
        )
}
