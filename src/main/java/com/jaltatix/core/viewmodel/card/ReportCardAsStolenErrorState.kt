/*
 * Stateless handler that copies the state with isCardReplaceSuccess set to false, leaving the
 * other fields unchanged.
 */
package com.jaltatix.core.viewmodel.card

object ReportCardAsStolenErrorState: CardManagementViewModelStateHandler {

    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            isCardReplaceSuccess = false,
        )
    }
}
