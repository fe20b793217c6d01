package com.jaltatix.core.viewmodel.more

import com.jaltatix.api.client.model.Insight
import com.jaltatix.api.client.model.Insights
import com.jaltatix.api.client.model.SpendInsightsCategoriesData
import com.jaltatix.api.client.model.SpendingInsightsBreakdownData
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import org.threeten.bp.LocalDate

/**
 * A "data class" is a Kotlin class that is specifically designed to hold data.
 * It's a special kind of class that comes with several automatically generated functions
 * that are very useful for data holders.
 * * Key features of data classes:
 * 1. Automatically generate standard functions like `equals()`, `hashCode()`, `toString()`, `componentN()`, and `copy()`.
 * * 2. The primary constructor parameters are often mapped to properties automatically.
 * * 3. A `copy()` function is generated, which is great for creating copies of an object with
 * some modified values.
 * * 4. They can be used for destructuring declarations, allowing you to unpack the properties
 * of the object into a set of new variables.
 *
 * The main purpose of a data class is to make data-holding classes more concise and less
 * error-prone.
 */
data class SpendInsightsViewState(
    val isAnimating: Boolean = false,
    val spendInsight: Insight? = null,
    val spendInsightsMonths: List<Insights>? = null,
    val avgMonthlySpending: Double? = null,
    val avgDailySpending: Double? = null,
    val totalSpending: Double? = null,
    val overAllBudgetAmount: Double? = null,
    val amountLeftOnBudget: Double? = null,
    val totalCategorySpending: Double? = null,
    val startDateOfMonth: LocalDate? = null,
    val endDateOfMonth: LocalDate? = null,
    val budgetData: SpendingInsightsBreakdownData? = null,
    val selectedCategories: List<SpendInsightsCategoriesData>? = null,
    val categoriesData: ArrayList<SpendInsightsCategoriesData>? = null,
    val barAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val budgetsAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val shouldShowSpendInsightsFeature: Boolean = false,
    val transactionsData: List<Transaction>? = null,
    val shouldLogoutUser: Boolean = false,
    val createBudgetTag: Boolean = true,
    ) : MviBaseViewState
