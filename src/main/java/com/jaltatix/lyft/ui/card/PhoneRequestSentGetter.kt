/*
 * Reads the state's phone request value, which may be null.
 */
package com.jaltatix.lyft.ui.card

import com.jaltatix.core.viewmodel.card.CardManagementViewModelState

object PhoneRequestSentGetter : (CardManagementViewModelState) -> String? {
    override fun invoke(state: CardManagementViewModelState) = state.phoneRequestSent
}
