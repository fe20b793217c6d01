/*
 * Reads from a card management state whether the user should be logged out.
 */
package com.jaltatix.lyft.ui.card

import com.jaltatix.core.viewmodel.card.CardManagementViewModelState

object ShouldLogoutUserGetter : (CardManagementViewModelState) -> Boolean {
    override fun invoke(state: CardManagementViewModelState) = state.shouldLogoutUser
}
