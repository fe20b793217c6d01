/*
 * Builds Comparator<Category> instances that put larger amounts first and break ties by name.
 * getComparator maps each CompareBy case to a lambda that wraps its first argument in a one-off
 * Comparable and compares it with the second argument.
 */
package com.jaltatix.core.spendinsights

import java.util.Comparator

object CategoryComparatorFactory {
    private fun monthlyAverageThenNameComparator(category: Category) = object : Comparable<Category> {
        override fun compareTo(other: Category): Int {
            // The operands are reversed (other before category) so that larger averages sort
            // first. For example, averages of 300 and 120 give a negative result, which places the
            // 300 category ahead.
            val averageComparison = other.monthlyAverage.amount.compareTo(category.monthlyAverage.amount)
            if (averageComparison != 0) {
                return averageComparison
            }
            // Equal amounts fall back to ascending, case-sensitive String order of name.
            return category.name.compareTo(other.name)
        }
    }

    private fun spendingThenNameComparator(category: Category) = object : Comparable<Category> {
        override fun compareTo(other: Category): Int {
            val spendingComparison = other.spending.amount.compareTo(category.spending.amount)
            if (spendingComparison != 0) {
                return spendingComparison
            }
            return category.name.compareTo(other.name)
        }
    }

    sealed class CompareBy {
        data object MonthlyAverageThenName : CompareBy()
        data object SpendingThenName : CompareBy()
    }

    fun getComparator(compareBy: CompareBy): Comparator<Category> {
        // The when covers every CompareBy subclass, so no else branch is needed.
        return when (compareBy) {
            CompareBy.MonthlyAverageThenName -> Comparator { category, other -> monthlyAverageThenNameComparator(category).compareTo(other) }
            CompareBy.SpendingThenName -> Comparator { category, other -> spendingThenNameComparator(category).compareTo(other) }
        }
    }
}
