/*
 * Identifies which account detail field is being entered or checked.
 */
package com.jaltatix.core.utils

enum class AccountDetailInput {
    CARD_4_DIGITS, CARD_EXPIRY, POSTAL_CODE, DATE_OF_BIRTH
}
