package com.jaltatix.core.utils

/**
 * The outcome of checking one debit card form field; NO_ERROR is the only passing value.
 */
enum class DebitCardInputError {
    NO_ERROR,
    EMPTY,
    INVALID_FIELD,
    LIMIT_EXCEEDED,
    HAS_SPECIAL_CHARACTERS,
    HAS_NUMBERS,
    CARD_NUMBER_NOT_SUPPORTED
}
