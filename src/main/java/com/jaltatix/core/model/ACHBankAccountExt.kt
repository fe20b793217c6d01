package com.jaltatix.core.model

import com.jaltatix.api.client.model.ACHBankAccount

/**
 * The account number with all but its last four characters hidden, e.g. "****6789"; empty when
 * there is no account number.
 */
fun ACHBankAccount.getMaskedBankAccount(): String =
    accountNumber?.takeIf { it.isNotBlank() }?.let { "****" + it.takeLast(4) }.orEmpty()
