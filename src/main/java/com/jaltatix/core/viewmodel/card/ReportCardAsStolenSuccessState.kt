/*
 * Stateless handler that copies the state with isCardReplaceSuccess set to true, the opposite of
 * ReportCardAsStolenErrorState.
 */
package com.jaltatix.core.viewmodel.card

object ReportCardAsStolenSuccessState: CardManagementViewModelStateHandler {

    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            isCardReplaceSuccess = true,
        )
    }
}
