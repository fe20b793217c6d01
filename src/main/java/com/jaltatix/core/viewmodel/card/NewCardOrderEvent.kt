/*
 * One-off events from NewCardOrderViewModel, sent through sendEvent instead of kept in state.
 */
package com.jaltatix.core.viewmodel.card

sealed class NewCardOrderEvent {
    data class ShowVirtualCardRestrictionPopup(val timeLeft: Int) : NewCardOrderEvent()
}
