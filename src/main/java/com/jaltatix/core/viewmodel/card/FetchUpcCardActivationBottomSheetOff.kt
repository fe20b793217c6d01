/*
 * Returns a copy of the state with isLoading false, reversing the change made by
 * FetchUpcCardActivationBottomSheetOn.
 */
package com.jaltatix.core.viewmodel.card

internal object FetchUpcCardActivationBottomSheetOff :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = false
        )
}
