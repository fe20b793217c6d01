package com.jaltatix.core.viewmodel.cashout

/**
 * Why a cash-out amount is refused: more than the balance, or a server rule whose message is shown.
 */
sealed class AmountError {
    object AMOUNT_EXCEEDS_AVAILABLE_BALANCE : AmountError()
    data class AMOUNT_RULE_VALIDATION_ERROR(val message: String) : AmountError()
}
