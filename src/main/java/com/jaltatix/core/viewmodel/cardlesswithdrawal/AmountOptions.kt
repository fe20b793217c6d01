package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * The smallest and largest whole amount that can be withdrawn now.
 */
data class AmountOptions(
    val minimumAmount: Int = 0,
    val maximumAmount: Int = 0,
)
