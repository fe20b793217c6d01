/*
 * Possible validation outcomes for account detail fields, including no error.
 */
package com.jaltatix.core.utils

enum class AccountDetailFieldError {
    NO_ERROR, FIELD_EMPTY, INVALID_CARD_4_DIGITS, INVALID_EXPIRY_DATE, INVALID_POSTAL_CODE, INVALID_DATE_OF_BIRTH
}
