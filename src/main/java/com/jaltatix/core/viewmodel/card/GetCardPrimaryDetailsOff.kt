/*
 * Returns a copy of the state with isLoading false, the counterpart of GetCardPrimaryDetailsOn.
 */
package com.jaltatix.core.viewmodel.card

internal object GetCardPrimaryDetailsOff :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = false
        )
}
