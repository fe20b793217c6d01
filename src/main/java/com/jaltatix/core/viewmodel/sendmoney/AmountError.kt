package com.jaltatix.core.viewmodel.sendmoney

/**
 * The outcome of an e-Transfer or bank-transfer amount check.
 */
enum class AmountError {
    NO_ERROR,
    AMOUNT_OVER_BALANCE,
    AMOUNT_BELOW_LIMIT,
    AMOUNT_OVER_DAILY_LIMIT,
    AMOUNT_OVER_MONTHLY_LIMIT,
    AMOUNT_OVER_LIMIT_FEE
}
