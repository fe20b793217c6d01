/*
 * Reads from a card management state whether the email request was sent.
 */
package com.jaltatix.lyft.ui.card

import com.jaltatix.core.viewmodel.card.CardManagementViewModelState

object IsEmailRequestSentGetter : (CardManagementViewModelState) -> Boolean {
    override fun invoke(state: CardManagementViewModelState) = state.isEmailRequestSent
}
