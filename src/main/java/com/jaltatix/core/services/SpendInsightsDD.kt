/*
 * Declares the spend insights calls that take YearMonth and LocalDate values. Their response
 * models come from the api.client.model.spendinsights package, so they are different types from
 * the same-named ones that SpendInsightsService returns.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.core.spendinsights.CategoryBudget
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsBreakdownResponse
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsCategoriesResponse
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsDashboardResponse
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsResponse
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsTransactionsResponse
import com.jaltatix.core.spendinsights.Category

/**
 * Spend insights calls of the direct deposit flavour: the same insights asked by month range and
 * category, with budgets posted per category.
 */
interface SpendInsightsDD {
    fun getSpendingInsightsDashboardDD(month: YearMonth, userId: Long): Flow<SpendingInsightsDashboardResponse>

    /**
     * Takes the month range as one Pair of YearMonth values; category is nullable, so a caller may
     * pass none.
     */
    fun getSpendingInsightsDD(fromToMonths: Pair<YearMonth, YearMonth>, category: Category?): Flow<SpendingInsightsResponse>

    fun getSpendingInsightsBreakdownDD(month: YearMonth): Flow<SpendingInsightsBreakdownResponse>

    fun getSpendInsightsCategoriesDD(): Flow<SpendingInsightsCategoriesResponse>

    /**
     * categoryIds is a single Int despite its plural name, and useMockResponse is chosen by the
     * caller.
     */
    fun getTransactionsFlow(startDate: LocalDate, endDate: LocalDate, categoryIds: Int, useMockResponse: Boolean): Flow<SpendingInsightsTransactionsResponse>

    /**
     * Budgets arrive as a Set, so entries that are equal to each other count only once.
     */
    fun postCreateBudgetsDD(postedCategories: Set<CategoryBudget>, isEditMode: Boolean): Flow<GenericResponse>

    fun deleteBudgetDD(): Flow<GenericResponse>
}
