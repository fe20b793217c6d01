/*
 * Returns a copy of the state with isLoading false, ending the flag set by FetchVcHelpContentOn.
 */
package com.jaltatix.core.viewmodel.card

internal object FetchVcHelpContentOff :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = false
        )
}
