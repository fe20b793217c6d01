package com.jaltatix.core.utils

import com.jaltatix.api.client.model.BillPayee

/**
 * The payee's account number with all but its last four characters hidden, e.g. "****6789";
 * null when the payee has no account number.
 */
fun BillPayee.getMaskedAccountNumber(): String? =
    accountNumber?.takeIf { it.isNotBlank() }?.let { "****" + it.takeLast(4) }
