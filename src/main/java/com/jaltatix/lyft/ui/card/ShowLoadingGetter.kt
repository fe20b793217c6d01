/*
 * Reads the loading flag from a card management state.
 */
package com.jaltatix.lyft.ui.card

import com.jaltatix.core.viewmodel.card.CardManagementViewModelState

object ShowLoadingGetter : (CardManagementViewModelState) -> Boolean {
    override fun invoke(state: CardManagementViewModelState) = state.showLoading
}
