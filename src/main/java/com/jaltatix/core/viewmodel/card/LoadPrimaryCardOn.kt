/*
 * Returns a copy of the state with isLoading true; LoadPrimaryCardOff clears it again.
 */
package com.jaltatix.core.viewmodel.card

internal object LoadPrimaryCardOn :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = true
        )
}
