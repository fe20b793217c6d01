/*
 * Declares the spend insights calls that take months as Strings rather than YearMonth, with
 * response models from com.jaltatix.api.client.model. The text form a month must take is not set
 * by this interface.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate
import com.jaltatix.api.client.model.Budgets
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.SpendInsightsCategoriesResponse
import com.jaltatix.api.client.model.SpendInsightsDashboardResponse
import com.jaltatix.api.client.model.SpendInsightsTransactionsResponseData
import com.jaltatix.api.client.model.SpendingInsightsBreakdownResponse
import com.jaltatix.api.client.model.SpendingInsightsResponse

/**
 * Spend insights calls: a month's spending, its breakdown by category, the categories, the spending
 * per month and the budgets.
 */
interface SpendInsightsService {
    fun getSpendingInsightsDashboard(month: String): Flow<SpendInsightsDashboardResponse>

    fun getSpendingInsightsBreakdown(month: String): Flow<SpendingInsightsBreakdownResponse>

    fun getSpendingInsightsCategories(): Flow<SpendInsightsCategoriesResponse>

    fun getSpendingInsightsMonths(fromMonth: String, toMonth: String, categoryId: Int?): Flow<SpendingInsightsResponse>

    /**
     * Both dates and the categoryId are nullable, so a caller may leave any of them out.
     */
    fun getSpendInsightsTransactions(startDateOfMonth: LocalDate?, endDateOfMonth: LocalDate?, categoryId: Int?): Flow<SpendInsightsTransactionsResponseData>

    /**
     * Budgets come as a List, which can hold duplicates, unlike the Set that
     * SpendInsightsDD.postCreateBudgetsDD takes.
     */
    fun addUpdateBudget(budgets: List<Budgets>, isUpdate: Boolean): Flow<GenericResponse>

    fun deleteBudget(): Flow<GenericResponse>
}
