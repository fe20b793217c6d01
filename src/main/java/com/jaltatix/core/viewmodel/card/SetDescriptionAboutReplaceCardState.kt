/*
 * Replaces descriptionAboutReplaceCard with the given text exactly as passed, in a copy of the
 * state, without trimming or checking it.
 */
package com.jaltatix.core.viewmodel.card

class SetDescriptionAboutReplaceCardState(private val descriptionAboutReplaceCard: String) : CardManagementViewModelStateHandler {

    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            descriptionAboutReplaceCard = descriptionAboutReplaceCard,
        )
    }
}
