package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * Keys of the error shown under the amount tiles (CardlessWithdrawalViewModelState.errorKey).
 */
object ErrorKey {
    const val WITHDRAWAL_AMOUNT_ERROR = CardlessWithdrawalViewModel.AMOUNT_ERROR
    const val CANCEL_CARDLESS_TRANSFER_ERROR = "cancel_cardless_transfer_error"
}
