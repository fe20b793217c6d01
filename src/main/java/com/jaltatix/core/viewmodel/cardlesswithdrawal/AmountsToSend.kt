package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * The whole amounts offered as tiles, from the minimum withdrawal (20) to the largest one a
 * 200 limit allows.
 */
fun getAmountsToSend(): List<Int> = listOf(
    CardlessWithdrawalViewModel.MINIMUM_AVAILABLE_LIMIT,
    40,
    60,
    100,
    CardlessWithdrawalViewModel.MINIMUM_REQUIRED_LIMIT,
)
