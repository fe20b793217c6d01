/*
 * Checks how the budget view model splits an overall budget among categories. The remaining amount
 * is the overall budget minus the category budgets. When that amount goes below zero, an error
 * flag is raised and saving is disabled.
 */
package com.jaltatix.core.viewmodel.spendinsights

import androidx.test.core.app.ApplicationProvider
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.Category
import com.jaltatix.core.spendinsights.CategoryComparatorFactory
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.testPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BudgetRulesTest {

    @Test
    fun categoryBudgetsAreTakenFromTheOverallBudgetAndMayNotExceedIt() {
        val viewModel = BudgetViewModel(
            ApplicationProvider.getApplicationContext(), fakeApiService(), testPreferences(), InlineDispatchers,
            CategoryComparatorFactory.getComparator(CategoryComparatorFactory.CompareBy.MonthlyAverageThenName)
        )
        // A category with a monthly average but no budget yet; each step below copies it with a
        // budget.
        val food = Category(id = 1, monthlyAverage = UsdFormattedMoneyAmount(80.0), name = "Food", iconUrl = "", alternativeDisplayingName = "")
        // The overall budget of 500 is the total that category budgets are taken from.
        viewModel.updateBudget(UsdFormattedMoneyAmount(500.0))
        viewModel.onCategoryUpdate(food.copy(budget = UsdFormattedMoneyAmount(200.0)))
        ShadowLooper.idleMainLooper()
        // 500 minus Food's 200 leaves 300.
        assertEquals(300.0, viewModel.state.value.remainingBudget.amount, 0.0)
        assertFalse(viewModel.state.value.showCategoryBudgetNotEqTotalBudgetError)

        // The same category with another budget replaces the old one.
        viewModel.onCategoryUpdate(food.copy(budget = UsdFormattedMoneyAmount(600.0)))
        ShadowLooper.idleMainLooper()
        // Only the new 600 counts, because it replaces the old 200: 500 − 600 = −100, not 500 −
        // 200 − 600.
        assertEquals(-100.0, viewModel.state.value.remainingBudget.amount, 0.0)
        assertTrue(viewModel.state.value.showCategoryBudgetNotEqTotalBudgetError)
        // While the category budgets exceed the total, saving is not allowed.
        assertFalse(viewModel.state.value.isSaveEnabled)
    }
}
