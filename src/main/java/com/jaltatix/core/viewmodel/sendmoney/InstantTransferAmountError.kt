package com.jaltatix.core.viewmodel.sendmoney

/**
 * Why an instant transfer amount is refused; the NONE and INVALID values carry the text shown.
 */
enum class InstantTransferAmountError {
    AMOUNT_NONE_ERROR,
    AMOUNT_INVALID_ERROR,
    AMOUNT_BELOW_LIMITS_ERROR,
    AMOUNT_ABOVE_AVAILABLE_BALANCE_ERROR,
    AMOUNT_ABOVE_LIMITS_ERROR;

    var message: String = ""
}
