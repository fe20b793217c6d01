package com.jaltatix.api.client.model

/**
 * The card an instant transfer (OCT) went to, as network and masked last four digits, for example
 * "Visa •••• 1234". A missing part is left out; with neither, the text is empty.
 */
val TransactionDetailResponseData.displayInfo: String
    get() = listOfNotNull(cardNetwork, last4?.let { "•••• $it" }).joinToString(" ")
