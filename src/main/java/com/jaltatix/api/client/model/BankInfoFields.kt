package com.jaltatix.api.client.model

/** The fields of the Canadian bank account form. */
enum class BankInfoFields {
    INSTITUTION_NAME,
    INSTITUTION_NUMBER,
    TRANSIT_NUMBER,
    ACCOUNT_NUMBER,
    CONFIRM_ACCOUNT_NUMBER
}
