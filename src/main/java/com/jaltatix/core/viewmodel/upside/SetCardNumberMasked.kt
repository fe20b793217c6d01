/*
 * Reducer that copies the given card's masked number into the view state, leaving other fields
 * unchanged.
 */
package com.jaltatix.core.viewmodel.upside

import com.jaltatix.api.client.model.Card

internal class SetCardNumberMasked(private val card: Card) : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState = state.copy(
        cardNumberMasked = card.cardNumberMasked,
    )
}
