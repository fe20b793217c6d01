package com.jaltatix.core.viewmodel.card

/**
 * The flow a PIN is set from: a first PIN at card activation or a change of the current one.
 */
enum class CardPinOrigin {
    CARD_ACTIVATION,
    CHANGE_PIN,
}

fun isForChangePin(origin: CardPinOrigin): Boolean = origin == CardPinOrigin.CHANGE_PIN
