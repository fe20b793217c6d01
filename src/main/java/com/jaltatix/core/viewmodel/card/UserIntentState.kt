package com.jaltatix.core.viewmodel.card

/**
 * What the card management screen does once the primary card (details) arrive.
 */
enum class UserIntentState {
    UPDATE_UI,
    CARD_ISSUE,
    CARD_PIN,
    CARD_ACTIVATE,
}
