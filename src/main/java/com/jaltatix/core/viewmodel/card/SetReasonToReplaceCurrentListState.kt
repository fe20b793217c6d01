/*
 * Replaces the whole reasonToReplaceList with the given list in a copy of the state. The new items
 * are not merged with the old list.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.model.ReplaceCardReasonItemModel

class SetReasonToReplaceCurrentListState(private val reasonToReplaceList: List<ReplaceCardReasonItemModel>) : CardManagementViewModelStateHandler {

    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            reasonToReplaceList = reasonToReplaceList,
        )
    }
}
