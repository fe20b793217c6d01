package com.jaltatix.core.viewmodel.sendmoney

/**
 * Where the user goes once the card status check passes.
 */
enum class CardStatusSendMoneyAction {
    INSTANT_TRANSFER,
    BANK_TRANSFER
}
