package com.jaltatix.api.client.model

import java.util.Locale

/**
 * Matching ignores case, so "wr" or "WT" also match; a null type gives false.
 */
fun Transaction.isCardlessWithdrawalTransaction() =
    transactionTypeId?.lowercase(Locale.ROOT)?.let {
        it == TRANS_TYPE_CARDLESS_WITHDRAWAL.lowercase(Locale.ROOT)
                || it == TRANS_TYPE_CARDLESS_WITHDRAWAL_REVERSAL.lowercase(Locale.ROOT)
    } ?: false

fun Transaction.isCashDepositTransaction() = transactionTypeId?.let {
    it == TRANS_TYPE_CASH_DEPOSIT.lowercase(Locale.ROOT)
} ?: false

/**
 * Exact match ignoring case; a null reference type gives false.
 */
fun Transaction.isOctInstantTransferTransaction() = txnReferenceType?.lowercase(Locale.ROOT)
    ?.let {
        it == REFERENCE_TYPE_INSTANT_TRANSFER.lowercase(Locale.ROOT)
    } ?: false

/**
 * Substring match on the lowercased tags, so either tag anywhere in the string marks a refund.
 */
fun Transaction.isRefundedTransfer(): Boolean {
    return tags?.lowercase()
        ?.let { listOf(ACH_TRANSACTION_REFUNDED_TAG, OCT_CARD_TRANSACTION_REFUNDED_TAG).any(it::contains) } ?: false
}

fun Transaction.isAchOrOctTransaction(): Boolean {
    return listOf(PaymentType.ACH, PaymentType.OCT).any { it.code == category }
}

const val TRANS_TYPE_CASH_DEPOSIT = "21"

const val TRANS_TYPE_CARDLESS_WITHDRAWAL = "WR"
const val TRANS_TYPE_CARDLESS_WITHDRAWAL_REVERSAL = "WT"

const val REFERENCE_TYPE_INSTANT_TRANSFER = "oct-withdrawal"
const val ACH_TRANSACTION_REFUNDED_TAG = "ach-credit-mq-transaction-type-id"
const val OCT_CARD_TRANSACTION_REFUNDED_TAG = "oct-withdrawal-reversal-mq-transaction-type-id"
