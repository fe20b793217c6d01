/*
 * Checks two requests. The months request fills the bar list and the monthly and daily averages.
 * The transactions request uses the start and end dates set earlier on the view model and fills
 * the budget totals. The fake API answers both calls with fixed data. The main looper is idled
 * after each request so the results are in state before it is read.
 */
package com.jaltatix.core.viewmodel.more

import com.jaltatix.api.client.model.Insights
import com.jaltatix.api.client.model.SpendInsightsTransactionsResponseData
import com.jaltatix.api.client.model.SpendingInsightsResponse
import com.jaltatix.api.client.model.spendinsights.SpendingInsightsResponseData
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class SpendInsightsRulesTest {

    @Test
    fun monthsGiveTheBarsAndAveragesAndTransactionsTheCategoryTotals() {
        val bars = listOf(Insights("2024-04", 40.0), Insights("2024-05", 80.0))
        var range: List<Any?> = emptyList()
        // The months answer carries the bars and then 300.0, 10.0 and 600.0; only the first two
        // numbers are checked, as the monthly and daily averages.
        val fake = FakeApi(
            mapOf(
                "getSpendingInsightsMonths" to { _ ->
                    flowOf(SpendingInsightsResponse(data = SpendingInsightsResponseData(bars, 300.0, 10.0, 600.0)))
                },
                "getSpendInsightsTransactions" to { args ->
                    range = args.toList()
                    // Spending of 220 against a budget of 200 gives an amountLeft of -20; the
                    // state shows the negative value unchanged.
                    flowOf(SpendInsightsTransactionsResponseData(emptyList(), budget = 200.0, amountLeft = -20.0, totalSpending = 220.0))
                },
            )
        )
        val preferences = testPreferences()
        val viewModel = SpendInsightsViewModel(preferences, fake.api, InlineDispatchers, FeatureFlagService(preferences))

        viewModel.getSpendingInsightsMonths("2024-04", "2024-05")
        ShadowLooper.idleMainLooper()
        var state = viewModel.state.value
        assertEquals(bars, state.spendInsightsMonths)
        // A delta of 0.0 demands exact equality, and !! fails the test with a NullPointerException
        // if the average was never set.
        assertEquals(300.0, state.avgMonthlySpending!!, 0.0)
        assertEquals(10.0, state.avgDailySpending!!, 0.0)
        // Once the months have loaded, the animation flag is off.
        assertFalse(state.isAnimating)

        // The transactions are asked for the month range set beforehand.
        viewModel.updateStartDateOfMonth(LocalDate.of(2024, 5, 1))
        viewModel.updateEndDateOfMonth(LocalDate.of(2024, 5, 31))
        viewModel.getTransactions(7)
        ShadowLooper.idleMainLooper()
        // The call receives the start date, the end date and the 7 passed to getTransactions, in
        // that order.
        assertEquals(listOf(LocalDate.of(2024, 5, 1), LocalDate.of(2024, 5, 31), 7), range)
        state = viewModel.state.value
        assertEquals(220.0, state.totalCategorySpending!!, 0.0)
        assertEquals(-20.0, state.amountLeftOnBudget!!, 0.0)
        assertEquals(200.0, state.overAllBudgetAmount!!, 0.0)
    }
}
