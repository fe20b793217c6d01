/*
 * Exercises how the cardless withdrawal view model weighs an amount against the balance, a 2.5 fee
 * and two limits. The limits helper sets the fee and then a daily and a monthly limit before each
 * check. A refused cash code sets both an error list and an error key. Excluding fees lets the
 * same amount through. A reached monthly count is still reported when fees are left out.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import com.jaltatix.api.client.model.Limit
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.viewmodel.bareFirebaseInstallations
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.InlineDispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardlessAmountLimitsTest {

    private val viewModel = CardlessWithdrawalViewModel(
        apiService = fakeApiService(),
        contentfulClient = ContentfulClient("space", "token", false, "master", "tag"),
        dataHelper = DataHelper(),
        firebase = bareFirebaseInstallations(),
        dispatchers = InlineDispatchers,
    )

    /**
     * The first limit in the list acts as the daily one and the second as the monthly one; only
     * the monthly one is given a reached count.
     */
    private fun limits(daily: Double, monthly: Double, monthlyCountReached: Boolean = false) = runBlocking {
        viewModel.updateFee(2.5)
        viewModel.updateLimits(
            listOf(Limit(available = daily), Limit(available = monthly, countPerPeriodReached = monthlyCountReached))
        )
    }

    @Test
    fun amountMustFitBalanceLessFeeAndBothLimits() {
        limits(daily = 100.0, monthly = 500.0)
        // 100 plus the 2.5 fee is 102.5, which a balance of 102.5 just covers, so the amount fits;
        // at 102.0 it falls short by 0.5.
        assertTrue(viewModel.isAvailableAmountAndLimitsExhausted(100, availableAmount = 102.5))
        assertFalse(viewModel.isAvailableAmountAndLimitsExhausted(100, availableAmount = 102.0))
        // 120 is well within the balance of 500 but above the daily limit of 100.
        assertFalse(viewModel.isAvailableAmountAndLimitsExhausted(120, availableAmount = 500.0))
    }

    @Test
    fun cashCodeIsRefusedWhenAmountPlusFeePassesALimitOrTheCountIsReached() {
        limits(daily = 100.0, monthly = 500.0)
        // join waits for the amount update to finish before the option is selected.
        runBlocking { viewModel.setAmount(100).join() }
        // 100 plus the 2.5 fee is 102.5, which passes the daily limit of 100.
        viewModel.onGetCashCodeOptionSelected()
        assertEquals(listOf(CardlessWithdrawalViewModel.AMOUNT_ERROR), viewModel.state.value.errorList)
        assertEquals(ErrorKey.CANCEL_CARDLESS_TRANSFER_ERROR, viewModel.state.value.errorKey)

        // fees left out, 100 fits the daily limit
        viewModel.onGetCashCodeOptionSelected(shouldExcludeFees = true)
        val cashCode = runBlocking { viewModel.events.first() } as CardlessWithdrawalEvent.OnGetCashCode
        // The shown total still includes the fee, 100 plus 2.5, even though fees were left out of
        // the limit check.
        assertEquals("$102.50", cashCode.totalAmount)

        limits(daily = 100.0, monthly = 500.0, monthlyCountReached = true)
        assertTrue(viewModel.validateLimitsReached(shouldExcludeFees = true))
        assertEquals(CardlessWithdrawalViewModel.MONTHLY_COUNT_ERROR, viewModel.state.value.errorList.last())
    }
}
