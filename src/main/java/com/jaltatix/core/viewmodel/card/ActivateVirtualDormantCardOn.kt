/*
 * Returns a copy of the card management state with isLoading true; ActivateVirtualDormantCardOff
 * clears it again.
 */
package com.jaltatix.core.viewmodel.card

internal object ActivateVirtualDormantCardOn :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = true
        )
}
