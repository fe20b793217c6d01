/*
 * Tests the two spend-insight view models against a fake API that maps method names to lambdas.
 * The first test loads the categories when the view model is built, then sets an overall budget
 * and one category budget. It checks that creating the budget sends the remainder on category 0.
 * The second test loads the monthly insights, the breakdown, the categories and the transactions,
 * then selects a category. Both tests idle the main looper after each step and end by checking
 * that the animating-jobs counter is back to zero.
 */
package com.jaltatix.core.viewmodel.spendinsights

import androidx.test.core.app.ApplicationProvider
import com.jaltatix.api.client.model.Budgets
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.Insights
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.api.client.model.spendinsights.SpendingInsightBudget
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsBreakdownResponse
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsCategoriesResponse
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsCategoriesResponseData
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsResponse
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsResponseData
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsTransactionsResponse
import com.jaltatix.core.spendinsights.CategoryComparatorFactory
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class SpendInsightsDDJobsTest {
    /**
     * Category 0 stands for all categories and has no budget of its own.
     */
    private val everything = SpendingInsightsCategoriesResponseData(id = 0, name = "All categories", averageSpending = 300.0)
    /**
     * Gas has 150 budgeted and 60 spent, which is the 40 percent given.
     */
    private val gas = SpendingInsightsCategoriesResponseData(
        id = 1, name = "Gas", averageSpending = 120.0, budgetThisMonth = 150.0, currentSpending = 60.0, currentSpendingPercent = 40.0
    )
    /**
     * Ignores its arguments. It returns the regular categories plus one category from a separate
     * list, Groceries with id 2, which the view model merges after the others.
     */
    private val categories = { _: Array<out Any?> ->
        flowOf(SpendingInsightsCategoriesResponse(data = listOf(everything, gas), financialAdvisorCategories = listOf(SpendingInsightsCategoriesResponseData(id = 2, name = "Groceries"))))
    }

    @Test
    fun aBudgetIsCreatedFromTheFetchedCategoriesWithTheRestOnCategoryZero() {
        // Captures the budget list passed to the save call so the test can compare it.
        var sent: Any? = null
        val fake = FakeApi(mapOf("getSpendInsightsCategoriesDD" to categories, "addUpdateBudget" to { args ->
            sent = args[0]
            flowOf(GenericResponse(RequestStatus.SUCCESS, "Budgets saved"))
        }))
        val viewModel = CategorySelectionViewModel(
            fake.api, InlineDispatchers, CategoryComparatorFactory.getComparator(CategoryComparatorFactory.CompareBy.MonthlyAverageThenName)
        )
        // Lets the category fetch started by the constructor finish.
        ShadowLooper.idleMainLooper()
        val (all, gasCategory) = viewModel.state.value.categories.toList()
        assertEquals(listOf(0, 1, 2), viewModel.state.value.categories.map { it.id })
        // Gas's budget comes from its budgetThisMonth of 150.
        assertEquals(150.0, gasCategory.budget.amount, 0.0)

        viewModel.selectCategory(all)
        // An overall budget of 500. Gas gets 200 on the next line, and validateBudget(isUpdate =
        // false) creates rather than updates.
        viewModel.updateMonthlyBudgetAndOtherStates(500.0)
        viewModel.updateCategoryMonthlyBudget(200.0, gasCategory)
        viewModel.validateBudget(isUpdate = false)
        ShadowLooper.idleMainLooper()

        // Category 0 receives the part of the total not given to another category: 500 − 200 =
        // 300.
        assertEquals(listOf(Budgets(300.0, 0), Budgets(200.0, 1)), sent)
        assertEquals(listOf(CategorySelectionEvent.BudgetCreated), viewModel.events.next(1))
        // Only Groceries is left unselected, because it was neither selected nor given a budget.
        assertEquals(listOf(2), viewModel.state.value.unSelectedCategories.map { it.id })
        // Zero means every animated job that was started has finished.
        assertEquals(0, viewModel.state.value.animatingJobsCounter)
    }

    @Test
    fun insightsGiveTheBarsTheBudgetedCategoriesAndTheSelectedCategorysTransactions() {
        // Uses the current month, so the fetched insight and transaction fall into the month the
        // view model selects.
        val month = YearMonth.now()
        val fake = FakeApi(mapOf(
            "getSpendingInsightsDD" to { _ ->
                flowOf(SpendingInsightsResponse(data = SpendingInsightsResponseData(listOf(Insights(month.toString(), totalSpending = 90.0)), 120.0, 4.0)))
            },
            "getSpendingInsightsBreakdownDD" to { _ ->
                flowOf(SpendingInsightsBreakdownResponse(budgetedCategories = listOf(gas), overallBudget = SpendingInsightBudget(total = 150.0)))
            },
            "getSpendInsightsCategoriesDD" to categories,
            "getTransactionsFlow" to { _ ->
                val date = month.atDay(15).atTime(12, 0).atOffset(ZoneOffset.UTC)
                // One transaction in the middle of the current month, so it is grouped under that
                // month.
                flowOf(SpendingInsightsTransactionsResponse(transactions = listOf(Transaction(transactionDate = date, amount = 60.0, description = "Fuel"))))
            },
        ))
        val viewModel = SpendInsightsViewModel(
            ApplicationProvider.getApplicationContext(), fake.api, InlineDispatchers, testPreferences(), false,
            CategoryComparatorFactory.getComparator(CategoryComparatorFactory.CompareBy.SpendingThenName)
        )
        // Lets all four fetches started by the constructor complete.
        ShadowLooper.idleMainLooper()
        with(viewModel.state.value) {
            // The insight's month string is parsed back to the current month, with its spending of
            // 90.
            assertEquals(listOf(month to 90.0), spendInsightsData.map { it.yearMonth to it.spending.amount })
            // The monthly average comes from the response data's second value, 120.
            assertEquals(120.0, monthlyAverageInsight.amount, 0.0)
            assertEquals(150.0, totalBudget.amount, 0.0)
            // Category 0 is among the budgeted categories even though the breakdown listed only
            // Gas; containsAll does not check for any other entries.
            assertTrue(budgetedCategories.map { it.id }.containsAll(listOf(0, 1)))
        }

        viewModel.selectCategory(viewModel.state.value.budgetedCategories.first { it.id == 1 })
        ShadowLooper.idleMainLooper()
        // Selecting Gas loads its transactions, grouped by month. Flattening the groups leaves the
        // single fuel purchase.
        assertEquals(listOf("Fuel"), viewModel.state.value.transactionsPerSelectedMonth.values.flatten().map { it.description })
        assertEquals(month.month, viewModel.state.value.selectedMonthName)
        assertEquals(0, viewModel.state.value.animatingJobsCounter)
    }
}
