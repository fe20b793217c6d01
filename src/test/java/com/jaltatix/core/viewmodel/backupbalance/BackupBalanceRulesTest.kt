/*
 * Checks the backup balance view models for eligibility rules, advance details, payback and taking
 * an advance, each against a FakeApi that maps an API method name to a lambda returning a flow.
 * Every test builds its own view model with InlineDispatchers, and state is read on the line right
 * after each call. Emitted events are read back as a list with next and compared to the expected
 * events in order.
 */
package com.jaltatix.core.viewmodel.backupbalance

import com.jaltatix.api.client.model.BackupBalanceEligibility
import com.jaltatix.api.client.model.BackupBalanceEligibilityData
import com.jaltatix.api.client.model.BackupBalanceEligibilityRequirements
import com.jaltatix.api.client.model.BackupBalanceEligibilityResponse
import com.jaltatix.api.client.model.CashAdvance
import com.jaltatix.api.client.model.CashAdvanceResponseData
import com.jaltatix.api.client.model.CashAdvanceResponseDetailsData
import com.jaltatix.api.client.model.CashAdvanceTransactions
import com.jaltatix.api.client.model.PaybackCashAdvanceResponse
import com.jaltatix.api.client.model.PaybackCashAdvanceResponseData
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.TakeCashAdvanceData
import com.jaltatix.api.client.model.TakeCashAdvanceResponse
import com.jaltatix.api.client.model.CashAdvanceResponse
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.ext.toLocal
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.file.GetSharedFilesDir
import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.utils.FileDownloader
import com.jaltatix.api.client.model.Balances
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.GetBalanceResponse
import com.jaltatix.api.client.model.GetBalanceResponseData
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class BackupBalanceRulesTest {

    /**
     * Builds an eligibility response from an amount and pairs of requirement code and valid flag.
     * The vararg keeps the given order and duplicates, so a test can repeat a code or leave a flag
     * null.
     */
    private fun eligibility(amount: Double?, vararg requirements: Pair<String, Boolean?>) = BackupBalanceEligibilityResponse(
        data = BackupBalanceEligibilityData(BackupBalanceEligibility(amount, requirements.map { BackupBalanceEligibilityRequirements(it.first, it.second) }))
    )

    @Test
    fun eligibilityFirstEntryOfACodeWinsAndNullValidOrMissingCodeCountsAsUnmet() {
        // Code 1000 appears twice, first true then false. Code 1005 has a null valid flag, and
        // code 1003 is absent.
        val response = eligibility(0.0, "1000" to true, "1000" to false, "1005" to null)
        val viewModel = BackupBalanceEligibilityViewModel(FakeApi(mapOf("getBackupBalanceEligibilityDetails" to { _ -> flowOf(response) })).api,
            testPreferences(), InlineDispatchers)

        viewModel.callGetBackupBalanceEligibilityDetails()

        with(viewModel.state.value) {
            // An amount of 0.0 is expected to show as 50, while 120.0 further down shows as 120.
            assertEquals(50, amount)
            // Only the first 1000 entry counts, so the later false entry does not clear the flag.
            assertTrue(isCode1000Valid)
            assertFalse(isCode1005Valid)
            assertFalse(isCode1003Valid)
            // One unmet or absent code is enough to make areAllRequirementsValid false.
            assertFalse(areAllRequirementsValid)
            assertFalse(isLoading)
        }
        // With all three codes present and true, areAllRequirementsValid becomes true.
        val allMet = eligibility(120.0, "1000" to true, "1003" to true, "1005" to true)
        val second = BackupBalanceEligibilityViewModel(FakeApi(mapOf("getBackupBalanceEligibilityDetails" to { _ -> flowOf(allMet) })).api,
            testPreferences(), InlineDispatchers)
        second.callGetBackupBalanceEligibilityDetails()
        assertTrue(second.state.value.areAllRequirementsValid)
        assertEquals(120, second.state.value.amount)
    }

    @Test
    fun detailsIgnoreTheBalanceSignAndKeepOnlyRepaymentsNewestFirst() {
        val advance = CashAdvance(amountRequested = 200.0, status = "completed", createdAt = OffsetDateTime.parse("2026-11-01T10:00:00Z"))
        // The ledger has one type 1 entry of 200 and two type 2 entries of -50 and -75, each with
        // its own reference and time.
        val ledger = listOf(
            CashAdvanceTransactions(amount = 200.0, ledgerTypeId = 1, reference = "a", createdAt = OffsetDateTime.parse("2026-11-01T10:00:00Z")),
            CashAdvanceTransactions(amount = -50.0, ledgerTypeId = 2, reference = "b", createdAt = OffsetDateTime.parse("2026-11-05T10:00:00Z")),
            CashAdvanceTransactions(amount = -75.0, ledgerTypeId = 2, reference = "c", createdAt = OffsetDateTime.parse("2026-11-09T10:00:00Z")),
        )
        // The balance is negative, and the outstanding amount further down is expected as its
        // magnitude, 75.0.
        val details = CashAdvanceResponseData(cashAdvance = advance, transactions = ledger, balance = -75.0, isEligible = true)
        val viewModel = BackupBalanceViewModel(
            FakeApi(mapOf("getBackupBalanceCashAdvanceDetails" to { _ ->
                flowOf(CashAdvanceResponse(RequestStatus.SUCCESS, "", CashAdvanceResponseDetailsData(details)))
            })).api, ContentfulClient("space", "token", false, "master", "tag"), InlineDispatchers, testPreferences()
        )

        // The fetch emits the details event. updateCashAdvanceDetail is then given the same
        // details, and the assertions below read the state both calls leave.
        viewModel.getBackupBalanceDetails()
        viewModel.updateCashAdvanceDetail(details)

        // The fetch reports true in a single BackupBalanceDetailsFetched event.
        assertEquals(BackupBalanceEvent.BackupBalanceDetailsFetched(true), viewModel.events.next(1).single())
        with(viewModel.state.value) {
            assertEquals(UsdFormattedMoneyAmount(50.0), cashAdvanceAmount)
            // paidAmount is the sum of the repayment magnitudes, 50 + 75 = 125.
            assertEquals(UsdFormattedMoneyAmount(125.0), paidAmount)
            // The balance of -75.0 becomes an outstanding balance of 75.0, with the sign dropped.
            assertEquals(UsdFormattedMoneyAmount(75.0), outstandingBalance)
            assertTrue(isBalanceAvailable && isEligible)
            with(backupBalanceCashAdvanceDetails!!) {
                assertTrue(isClosed)
                // Only the type 2 entries count as repayments, listed newest first: c, then b.
                // Entry a, of type 1, is left out.
                assertEquals(listOf("c", "b"), listRepaymentTransaction.map { it.reference })
                // loanClosedOn is the time of the newest repayment after toLocal conversion.
                assertEquals(OffsetDateTime.parse("2026-11-09T10:00:00Z").toLocal(), loanClosedOn)
            }
        }
    }

    @Test
    fun paybackFlagsABalanceAboveTheCardAndSucceedsOnlyWhenNothingIsLeft() {
        // A balance of -25.0 means 25 is owed.
        val advance = CashAdvanceResponse(RequestStatus.SUCCESS, "", CashAdvanceResponseDetailsData(CashAdvanceResponseData(balance = -25.0)))
        val viewModel = PaybackBackupBalanceViewModel(FakeApi(mapOf(
            "loadPrimaryCard" to { _ -> flowOf(PrimaryCard("card-1", null, Card.CardStatus.ACTIVE, null)) },
            "getBalancesFlow" to { _ -> flowOf(GetBalanceResponse(data = GetBalanceResponseData(Balances(card = 20.0)))) },
            "getBackupBalanceCashAdvanceDetails" to { _ -> flowOf(advance) },
            "paybackBackupBalance" to { _ -> flowOf(PaybackCashAdvanceResponse(RequestStatus.SUCCESS, "", PaybackCashAdvanceResponseData(20.0, 5.0))) },
        )).api, InlineDispatchers, testPreferences())

        viewModel.getBackupBalanceDetails()
        // The 25 owed is more than the card balance of 20.0, so isBalanceExceeded is set.
        assertTrue(viewModel.state.value.isBalanceExceeded)
        // The owed amount is kept as a positive 25.0.
        assertEquals(25.0, viewModel.state.value.cashAdvanceBalance, 0.0)

        viewModel.paybackBackupBalance()
        val paid = viewModel.events.next(1).single() as PaybackBackupBalanceEvent.OnPaybackBackupBalanceSuccess
        // The payback reply carries 20.0 and 5.0. With the second value not zero, the success
        // event's flag is false.
        assertFalse(paid.isPaybackBackupBalanceSuccess)
    }

    @Test
    fun takingAnAdvanceReportsTheWholeAmountAndAFailureAsAnError() {
        // An amountRequested of 75.9 is expected to be reported as "75", so the fraction is cut
        // off rather than rounded.
        val taken = TakeCashAdvanceResponse(data = TakeCashAdvanceData(CashAdvance(amountRequested = 75.9)))
        val failure = IllegalStateException("not eligible")
        // answer is a var that the FakeApi lambda reads on each call, so replacing it between
        // calls changes the next reply.
        var answer = flowOf(taken)
        val viewModel = TakeBackupBalanceViewModel(FakeApi(mapOf("takeBackupBalance" to { _ -> answer })).api,
            ContentfulClient("space", "token", false, "master", "tag"), InlineDispatchers, FileDownloader(GetSharedFilesDir(ApplicationProvider.getApplicationContext()),
                ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)))

        viewModel.takeBackupBalance()
        // This flow throws when collected, standing in for a failing API call.
        answer = flow { throw failure }
        viewModel.takeBackupBalance()

        // Both calls emit in call order: the success with "75", then the error carrying the same
        // exception instance that was thrown.
        assertEquals(listOf(TakeBackupBalanceEvent.OnTakeBackupBalanceSuccess("75"), TakeBackupBalanceEvent.TakeBackupBalanceError(failure)),
            viewModel.events.next(2))
    }
}
