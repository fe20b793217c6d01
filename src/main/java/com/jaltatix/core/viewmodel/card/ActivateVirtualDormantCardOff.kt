/*
 * Returns a copy of the card management state with isLoading false, undoing
 * ActivateVirtualDormantCardOn.
 */
package com.jaltatix.core.viewmodel.card

internal object ActivateVirtualDormantCardOff :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    // isLoading is shared, so each shown Off reducer clears it, even while another operation is
    // still loading.
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = false
        )
}
