package com.jaltatix.core.viewmodel.spendinsights

import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.Category
import com.jaltatix.core.spendinsights.SpendPerMonth
import com.jaltatix.core.spendinsights.Transaction
import com.jaltatix.core.viewmodel.MviBaseViewState
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.YearMonth

/**
 * Immutable view state: every field is a val, so any change means a new instance via copy(), and
 * data-class equality compares all fields. selectedCategory and selectedMonthName are the only
 * fields that may be null; both transaction maps group lists by LocalDate.
 */
data class SpendInsightsState(
  val animatingJobsCounter: Int,
  val monthlyAverageInsight: UsdFormattedMoneyAmount,
  val dailyAverageInsight: UsdFormattedMoneyAmount,
  val fromToMonths: Pair<YearMonth, YearMonth>,
  val spendInsightsData: List<SpendPerMonth>,
  val selectedBar: SpendPerMonth,
  val isSpendInsightsBarChartComponentVisible: Boolean,
  val isBudgetCreated: Boolean,
  val totalBudget: UsdFormattedMoneyAmount,
  val isOverBudget: Boolean,
  val overBudget: UsdFormattedMoneyAmount,
  val page: Page,
  val unbudgetedCategories: Set<Category>,
  val budgetedCategories: Set<Category>,
  val selectedCategories: Set<Category>,
  val selectedCategory: Category?,
  val isSelectedCategoryOverBudget: Boolean,
  val selectedCategoryOverBudget: UsdFormattedMoneyAmount,
  val selectedCategoryTotalBudget: UsdFormattedMoneyAmount,
  val transactions: Map<LocalDate, List<Transaction>>,
  val transactionsPerSelectedMonth: Map<LocalDate, List<Transaction>>,
  val zeroIdCategory: Category,
  val useMockedResponse: Boolean,
  val selectedMonthName: Month? = null,
): MviBaseViewState
