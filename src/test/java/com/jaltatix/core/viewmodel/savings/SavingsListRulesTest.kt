/*
 * Tests SavingsListViewModel with a FakeApi that maps method names to reply lambdas, one for
 * purses and one for purse transactions. Loading the purse data fills the goal and card balances,
 * keeps the response, and builds an adapter list of day headers and transactions, newest day
 * first. The second test checks that the amount-limit flag compares the amount against the balance
 * of the account the money leaves, and that this account depends on the transfer type. The
 * SessionManager gets a FirebaseCrashlytics object made without running its constructor.
 */
package com.jaltatix.core.viewmodel.savings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Purse
import com.jaltatix.api.client.model.PurseGoalInfo
import com.jaltatix.api.client.model.PursePaymentCard
import com.jaltatix.api.client.model.PurseTransactions
import com.jaltatix.api.client.model.PurseTransactionsResponseData
import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.api.client.model.TransferType
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class SavingsListRulesTest {

    /**
     * Each day is noon UTC in the same fixed month, so transactions group by their day number.
     */
    private fun day(d: Int) = OffsetDateTime.of(2024, 5, d, 12, 0, 0, 0, ZoneOffset.UTC)
    private val first = PurseTransactions(ting = "1", amount = 5.0, trans_date = day(1))
    private val second = PurseTransactions(ting = "2", amount = 6.0, trans_date = day(2))
    /**
     * Falls on the same day as first but three hours later, so day 1 has two rows.
     */
    private val firstLater = PurseTransactions(ting = "3", amount = 7.0, trans_date = day(1).plusHours(3))
    /**
     * The goal holds 20.0 and the card 50.0; these become goalBalance and cardBalance.
     */
    private val purses = PursesResponseData(arrayOf(Purse(ting = "goal")), PurseGoalInfo(20.0), PursePaymentCard(50.0))

    private fun viewModel(): SavingsListViewModel {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val preferences = testPreferences()
        // The transaction reply places an undated transaction between dated ones to show that it
        // is skipped and does not break grouping.
        val fake = FakeApi(
            mapOf(
                "getPursesFlow" to { _ -> flowOf(purses) },
                "getPurseTransactionsFlow" to { _ ->
                    flowOf(PurseTransactionsResponseData(listOf(first, second, PurseTransactions(ting = "undated"), firstLater)))
                },
            )
        )
        // allocateInstance creates a FirebaseCrashlytics without calling its constructor, so the
        // test needs no Firebase setup to build the SessionManager.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val crashlytics = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, FirebaseCrashlytics::class.java) as FirebaseCrashlytics
        return SavingsListViewModel(
            fake.api, InlineDispatchers,
            SessionManager(context, Channel.values().first(), preferences, crashlytics, InlineDispatchers),
            preferences, ContentfulClient("space", "token", false, "master", "tag"), FeatureFlagService(preferences), "topic"
        )
    }

    @Test
    fun purseDataFillsTheBalancesAndListsTransactionsByDayNewestFirst() {
        val viewModel = viewModel()
        viewModel.getPurseData()
        ShadowLooper.idleMainLooper()

        val state = viewModel.state.value
        assertEquals(20.0, state.goalBalance, 0.0)
        assertEquals(50.0, state.cardBalance, 0.0)
        // The state holds the same response object that the API returned.
        assertSame(purses, state.pursesResponseData)
        assertFalse(state.showLoading)
        // Undated transactions are left out; each day keeps its transactions' order.
        assertEquals(
            listOf(day(2).toLocalDate(), second, day(1).toLocalDate(), first, firstLater),
            state.savingsAccountTransactionListAdapter.items
        )
        // Loading emits exactly one event after the list is built.
        assertEquals(SavingsListEvent.ShowDividerForTransactions, viewModel.events.next(1).single())
    }

    @Test
    fun amountToSendMayNotExceedTheBalanceItLeaves() {
        val viewModel = viewModel()
        viewModel.getPurseData()
        ShadowLooper.idleMainLooper()

        viewModel.updateGoalTransferType(TransferType.CARD_TO_PURSE)
        viewModel.updateAmountToSend(50.0)
        // Card to purse is limited by the 50.0 card balance, and an amount equal to the balance is
        // allowed.
        assertFalse(viewModel.state.value.isAmountLimitExceeded)
        viewModel.updateAmountToSend(50.01)
        assertTrue(viewModel.state.value.isAmountLimitExceeded)

        viewModel.updateGoalTransferType(TransferType.PURSE_TO_CARD)
        viewModel.updateAmountToSend(30.0)
        // Purse to card is limited by the 20.0 goal balance, so 30.0 is flagged even though the
        // card holds 50.0.
        assertTrue(viewModel.state.value.isAmountLimitExceeded)
    }
}
