package com.jaltatix.api.client.model

/**
 * Direction of a transfer between the card and a savings purse; [type] is the API's name for it.
 */
enum class TransferType(private val value: String) {
    CARD_TO_PURSE("card_to_purse"),
    PURSE_TO_CARD("purse_to_card");

    fun type(): String = value
}
