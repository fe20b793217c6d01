/*
 * Builds display strings for an ACHRecipient: own accounts show the masked bank account, others
 * show the nickname or else the trimmed full name.
 */
package com.jaltatix.core.model

import com.jaltatix.api.client.model.ACHRecipient

/**
 * Null parts become empty and trim removes the leftover space, so if both are null the result is
 * "".
 */
fun ACHRecipient.getFullName(): String = "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()

fun ACHRecipient.getDisplayName(): String = if (nickname.isNullOrBlank()) {
    getFullName()
} else {
    nickname.toString().trim()
}

fun ACHRecipient.getDisplayInfo(): String {
    return if (ownAccount == true) {
        bankAccount?.getMaskedBankAccount().orEmpty()
    } else {
        getDisplayName()
    }
}

fun ACHRecipient.getPhone(): PhoneNumber = PhoneNumber(phoneNumber.orEmpty())

/** The name shown for the recipient; the property form of getDisplayName(). */
val ACHRecipient.displayName: String
    @JvmName("displayNameOf") get() = getDisplayName()
