/*
 * Returns a copy of the state with isLoading true; GetCardPrimaryDetailsOff clears it again.
 */
package com.jaltatix.core.viewmodel.card

internal object GetCardPrimaryDetailsOn :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = true
        )
}
