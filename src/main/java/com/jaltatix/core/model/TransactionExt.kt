/*
 * Derives display text for a Transaction: the amount formatted in its own currency, the merchant
 * address, a readable description, the type enum and a display date. Each text helper returns an
 * empty string instead of failing when its source field is null or unparseable.
 */
package com.jaltatix.core.model

import com.jaltatix.api.client.model.Currency
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.lyft.ui.transaction.TransactionType
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.TimeUtils
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

const val ALL_TRANSACTIONS = "ALL_TRANSACTIONS"
const val LYFT_PAYOUTS = "LYFT_PAYOUTS"
fun Transaction.formattedAmount(defaultCurrency: Currency): String {
    if (amount == null) {
        return ""
    } else {
        // Currency codes match case-insensitively, and an unknown or null code falls back to
        // defaultCurrency.
        val currency = Currency.values().find { it.value.equals(currencyCode, true) }
            ?: defaultCurrency
        return MoneyUtil.formatAmount(amount!!, currency)
    }
}

/*address parts are separated by a new line*/
fun Transaction.getAddress(): String =
    StringBuilder().apply {
        merchantCity?.takeUnless(String?::isNullOrBlank)?.run {
            append(merchantCity)
        }
        merchantState?.takeUnless(String?::isNullOrBlank)?.run {
            // A newline is added only once something precedes it, so a null city with state "CA"
            // and zip "90001" gives "CA\n90001\n".
            append(if (this@apply.isNotEmpty()) "\n" else "").append(merchantState)
        }
        merchantZip?.takeUnless(String?::isNullOrBlank)?.run {
            append(if (this@apply.isNotEmpty()) "\n" else "").append(merchantZip)
        }
        append("\n")
    }.toString()

fun Transaction.getComputedDescription(): String {
    val transactionType = getTransactionTypeEnumValue()
    // A description shaped like a UUID (8-4-4-4-12 characters) is replaced by the merchant name,
    // or by the type's text if there is none.
    if (description?.matches("^.{8}-.{4}-.{4}-.{4}-.{12}\$".toRegex()) == true) {
        return merchantName ?: transactionType.text
    }
    val description = description
    if (description == null) {
        return merchantName ?: transactionType.text
    }
    return description
}

fun Transaction.getTransactionTypeEnumValue(): TransactionType {
    return TransactionType.values().find { it.code == transactionTypeId } ?: TransactionType.UNKNOWN
}

fun Transaction.shortTransactionDate(): String {
    return transactionDate?.let {
        try {
            TimeUtils.toDisplayDate(it)
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            ""
        }
    } ?: ""
}
