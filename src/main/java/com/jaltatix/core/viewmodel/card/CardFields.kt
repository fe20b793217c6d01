package com.jaltatix.core.viewmodel.card

/**
 * Which fields of the card activation form passed their check.
 */
data class CardFields(
    val cardNo: Boolean = false,
    val expiry: Boolean = false,
) {
    val isComplete: Boolean
        get() = cardNo && expiry
}
