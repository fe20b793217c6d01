/*
 * Replaces primaryCard in a copy of the state with the card given to the constructor, leaving
 * other fields unchanged.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.model.PrimaryCard

/**
 * A class rather than an object, so each instance carries its own card.
 */
internal class LoadPrimaryCardSet(
    private val card: PrimaryCard
) : (CardManagementViewModelState) -> CardManagementViewModelState {
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState = state.copy(
        primaryCard = card
    )
}
