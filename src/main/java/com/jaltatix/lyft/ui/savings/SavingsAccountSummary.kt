/*
 * A savings account's id, title and amount, kept together as one value.
 */
package com.jaltatix.lyft.ui.savings

data class SavingsAccountSummary(
    val id: Long, val title: String, val amount: Double
)
