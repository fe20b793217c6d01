/*
 * Orders transactions by ascending date, then by spent amount, then by description, so entries
 * sharing a timestamp still sort in a repeatable order.
 */
package com.jaltatix.core.spendinsights

import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import org.threeten.bp.LocalDateTime

data class Transaction(val date: LocalDateTime, val description: String, val spent: UsdFormattedMoneyAmount) :
    Comparable<Transaction> {
    override fun compareTo(other: Transaction): Int {
        val dateComparison = date.compareTo(other.date)
        if (dateComparison != 0) {
            return dateComparison
        }
        val spentComparison = spent.amount.compareTo(other.spent.amount)
        if (spentComparison != 0) {
            return spentComparison
        }
        return description.compareTo(other.description)
    }
}
