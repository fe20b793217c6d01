/*
 * Successful manual-input activation, carrying the card's proxy string.
 */
package com.jaltatix.core.viewmodel.card

data class CardActivationSuccess(val proxy: String) : CardActivationManualInputEvent()
