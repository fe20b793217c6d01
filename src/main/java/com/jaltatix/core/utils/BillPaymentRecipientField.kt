package com.jaltatix.core.utils

/**
 * The fields of the form that adds a bill payee.
 */
enum class BillPaymentRecipientField {
    NAME,
    NICKNAME,
    ACCOUNT_NO,
    CONFIRM_ACCOUNT_NO,
    ADDRESS,
    CITY,
    STATE,
    ZIP_CODE
}
