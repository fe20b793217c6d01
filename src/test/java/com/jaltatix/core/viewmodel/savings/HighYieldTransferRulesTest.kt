/*
 * Checks how HighYieldTransferFundsViewModel validates transfers in both directions. Every case
 * builds a fresh view model whose main and savings balances and overdraft flag are set through
 * setState. It then enters an amount and a direction, runs the matching verify method, idles the
 * looper and reads exactly one event. Accepted transfers reach a fake API that answers every call
 * with success, and each call is logged in calls so the test can check that refused amounts never
 * reach it.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewEvent.ExceedsAccountMaximumAmountError
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewEvent.InsufficientMainBalanceError
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewEvent.InsufficientSavingsBalanceError
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewEvent.MinimumAmountRequired
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewEvent.OverdraftAmountDueError
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Moving money between the main account and the high-yield savings account (capped at 25000). */
@RunWith(RobolectricTestRunner::class)
class HighYieldTransferRulesTest {
    /**
     * Shared by every view model built in a test; holds each API call's name and arguments.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * The fake API answers every method with the same success response, so any difference in
     * outcome comes from the view model's validation.
     */
    private fun viewModel(main: Double, savings: Double, overdraft: Boolean = false): HighYieldTransferFundsViewModel {
        val preferences = testPreferences()
        return HighYieldTransferFundsViewModel(
            fakeApiService(calls) { flowOf(GenericResponse(RequestStatus.SUCCESS, "moved")) },
            FeatureFlagService(preferences), InlineDispatchers, ContentfulClient("space", "token", false, "master", "tag"), preferences,
        ).apply { setState { copy(mainBalance = main, savingsBalance = savings, isInOverDraft = overdraft) } }
    }

    /**
     * Sets the amount before the direction and then runs the verify method that matches add; the
     * looper is idled so the event is posted before it is read.
     */
    private fun HighYieldTransferFundsViewModel.verify(amount: String, add: Boolean): HighYieldTransferFundsViewEvent {
        updateAmount(amount)
        updateTransferType(add)
        if (add) verifyAddFundsTransfer() else verifyWithdrawFundsTransfer()
        ShadowLooper.idleMainLooper()
        return events.next(1).single()
    }

    @Test
    fun aValidAmountIsMovedEachWay() {
        // "$1,250.50" is read as 1250.5: it fits within the 2000.0 main balance, and savings would
        // reach 1350.5, well under the cap.
        assertEquals(HighYieldTransferFundsViewEvent.TransferSuccessful(true), viewModel(2000.0, 100.0).verify("$1,250.50", add = true))
        assertEquals(HighYieldTransferFundsViewEvent.TransferSuccessful(false), viewModel(500.0, 100.0).verify("40", add = false))
        // A deposit sends "hysa-manual-contribution" and a withdrawal sends "hysa-to-main", each
        // with the amount as a Double's string form, so 40 becomes "40.0".
        assertEquals(listOf(listOf("hysa-manual-contribution", "1250.5"), listOf("hysa-to-main", "40.0")), calls.map { it.second })
    }

    @Test
    fun amountsOutsideTheBalancesAndTheCapAreRefused() {
        // An overdraft refuses the deposit even though 10 is otherwise within every limit.
        assertEquals(OverdraftAmountDueError, viewModel(500.0, 0.0, overdraft = true).verify("10", add = true))
        assertEquals(MinimumAmountRequired, viewModel(500.0, 0.0).verify("0.99", add = true))
        // One cent more than the 500.0 main balance.
        assertEquals(InsufficientMainBalanceError, viewModel(500.0, 0.0).verify("500.01", add = true))
        // 24900.0 in savings leaves 100.0 of room under the 25000 cap, and the error carries that
        // room.
        assertEquals(ExceedsAccountMaximumAmountError(100.0), viewModel(500.0, 24900.0).verify("100.01", add = true))
        assertEquals(MinimumAmountRequired, viewModel(500.0, 100.0).verify("0.5", add = false))
        assertEquals(InsufficientSavingsBalanceError, viewModel(500.0, 100.0).verify("100.01", add = false))
        // On a withdrawal the cap is checked against the main balance: 24950.0 leaves 50.0 of
        // room, so 60 is refused.
        assertEquals(ExceedsAccountMaximumAmountError(50.0), viewModel(24950.0, 100.0).verify("60", add = false))
        // None of the refused amounts reached the API.
        assertTrue(calls.isEmpty())
    }
}
