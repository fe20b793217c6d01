/*
 * Returns a copy of the state with isLoading true; FetchUpcCardActivationBottomSheetOff sets it
 * back to false.
 */
package com.jaltatix.core.viewmodel.card

internal object FetchUpcCardActivationBottomSheetOn :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = true
        )
}
