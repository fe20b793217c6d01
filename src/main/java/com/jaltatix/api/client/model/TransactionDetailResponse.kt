/*
 * Builds a single display label for a transaction's recipient from its bank info.
 */
package com.jaltatix.api.client.model

import kotlin.text.trim

fun RecipientBankInfo.getRecipientDisplayInfo(): String {
    // Own accounts get the bank name and then the account number in parentheses; trim drops the
    // stray space left when either part is null.
    return if (ownAccount) {
        "${bankName ?: ""} ${accountNumber?.let { "($it)" } ?: ""}".trim()
    } else {
        recipientName ?: ""
    }
}
