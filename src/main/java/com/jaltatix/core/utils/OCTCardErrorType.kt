package com.jaltatix.core.utils

/**
 * Why an OCT card field was refused: a bad value, or the user's own card, which cannot be added.
 */
enum class OCTCardErrorType {
    INVALID_VALUE,
    CANNOT_ADD_LYFT_CARD
}
