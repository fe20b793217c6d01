package com.jaltatix.core.viewmodel.sendmoney

/**
 * The check a bank recipient field failed, or NO_ERROR.
 */
enum class BankRecipientFieldErrors {
    NO_ERROR,
    INVALID_FIELD,
    INVALID_CHARACTER
}
