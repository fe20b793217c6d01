/*
 * Returns a copy of the view-model state with selectedCard set to the given card, and all other
 * fields kept.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.model.PrimaryCard

class ReportCardAsStolenCardState(private val card: PrimaryCard): CardManagementViewModelStateHandler {

    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            selectedCard = card,
        )
    }
}
