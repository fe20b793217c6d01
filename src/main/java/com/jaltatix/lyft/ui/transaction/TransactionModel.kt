/*
 * Extension functions that derive display values from a Transaction: its TransactionType, a
 * multi-line merchant address and a fallback description.
 */
package com.jaltatix.lyft.ui.transaction

import com.jaltatix.api.client.model.Transaction

/**
 * A transactionTypeId with no matching code falls back to UNKNOWN.
 */
fun Transaction.getTransactionTypeEnumValue(): TransactionType {
    return TransactionType.values().firstOrNull { it.code == transactionTypeId }
        ?: TransactionType.UNKNOWN
}

/**
 * Joins the non-blank city, state and zip with newlines and always ends with a newline, so city
 * "Austin" and zip "78701" give "Austin\n78701\n", and all blank gives "\n".
 */
fun Transaction.getAddress(): String {
    val address = StringBuilder()
    if (!merchantCity.isNullOrBlank()) address.append(merchantCity)
    if (!merchantState.isNullOrBlank()) {
        address.run {
            if (isNotEmpty()) append("\n")
            append(merchantState)
        }
    }

    if (!merchantZip.isNullOrBlank()) {
        address.run {
            if (isNotEmpty()) append("\n")
            append(merchantZip)
        }
    }
    address.append("\n")

    return address.toString()
}

fun Transaction.getComputedDescription(): String {
    val transactionType = getTransactionTypeEnumValue()
    // A description shaped like 8-4-4-4-12 characters is treated as an identifier and replaced by
    // the merchant name or the type label.
    return if (!description.isNullOrBlank() && description!!.matches(
            Regex(
                "^.{8}-.{4}-.{4}-.{4}-.{12}\$"
            )
        )
    ) {
        merchantName ?: transactionType.text
    } else {
        description ?: merchantName ?: transactionType.text
    }
}
