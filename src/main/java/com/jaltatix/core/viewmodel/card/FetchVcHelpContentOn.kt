/*
 * Returns a copy of the state with isLoading true; FetchVcHelpContentOff later clears the same
 * flag.
 */
package com.jaltatix.core.viewmodel.card

internal object FetchVcHelpContentOn :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLoading = true
        )
}
