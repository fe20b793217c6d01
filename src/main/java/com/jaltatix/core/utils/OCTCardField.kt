package com.jaltatix.core.utils

/**
 * The fields of the form that adds an external (OCT) debit card.
 */
enum class OCTCardField {
    FIRST_NAME,
    LAST_NAME,
    CARD_ALIAS,
    CARD_NUMBER,
    EXPIRY_DATE,
    STREET_ADDRESS,
    ADDRESS_LINE_2,
    CITY,
    STATE,
    ZIP_CODE
}
