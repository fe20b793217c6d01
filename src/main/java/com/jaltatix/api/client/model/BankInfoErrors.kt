package com.jaltatix.api.client.model

/**
 * The ways the Canadian bank details form can fail.
 */
enum class BankInfoErrors {
    EMPTY_TRANSIT_NUMBER,
    INVALID_TRANSIT_NUMBER,
    EMPTY_BANK_NAME,
    INVALID_BANK_NAME,
    EMPTY_ACCOUNT_NUMBER,
    INVALID_ACCOUNT_NUMBER,
    ACCOUNT_NUMBER_MISMATCH
}
