package com.jaltatix.core.custom

/**
 * The fields a user fills in to prove who they are when recovering an account.
 */
enum class ConfirmDetailsField {
    CARD_LAST_DIGITS,
    EXPIRY_DATE,
    ZIP_CODE,
    DOB
}
