/*
 * Stores the chosen status reason and sets isReasonSelected to true in the same copy, so both
 * fields change together. Selecting again overwrites the earlier reason.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.CardStatusReason

class SetCardReasonState(private val cardReason: CardStatusReason) : CardManagementViewModelStateHandler {

    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            cardStatusReason = cardReason,
            isReasonSelected = true,
        )
    }
}
