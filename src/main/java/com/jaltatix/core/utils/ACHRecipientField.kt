package com.jaltatix.core.utils

/**
 * The fields of the form that adds an ACH recipient, as ACHRecipientValidator checks them.
 */
enum class ACHRecipientField {
    FIRST_NAME,
    LAST_NAME,
    NICK_NAME,
    MOBILE,
    BANK_NAME,
    BANK_ROUTING_NUMBER,
    BANK_ACCOUNT_NUMBER,
    BANK_ACCOUNT_NUMBER_CONFIRM,
    BANK_ACCOUNT_TYPE
}
