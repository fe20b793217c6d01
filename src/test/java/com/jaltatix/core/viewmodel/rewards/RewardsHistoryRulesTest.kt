/*
 * Checks that RewardsHistoryViewModel drops filter entries with no type, groups rewards under date
 * headers with the newest day first, and narrows or restores the rows when a type is selected. The
 * ApiService is a reflection proxy that answers only the two flow calls the view model makes, with
 * three filters and three rewards. Preferences come from a DataStore file kept in a per-test
 * temporary folder. The test loads the filters and the transactions, then idles the main looper so
 * posted updates land before any state is read. The DataStore scope is cancelled after each test.
 */
package com.jaltatix.core.viewmodel.rewards

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.jaltatix.api.client.model.RewardTransaction
import com.jaltatix.api.client.model.RewardTransactionFilter
import com.jaltatix.api.client.model.RewardTransactionFiltersResponse
import com.jaltatix.api.client.model.RewardTransactionResponse
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RewardsHistoryRulesTest {

    /**
     * Gives each test a fresh directory for the preferences file and removes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Runs the DataStore; SupervisorJob keeps one failing child from cancelling the rest, and
     * tearDown cancels the scope so no store work outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Unconfined runs the view model's io work at once on the calling thread, up to its first
     * suspension, so results are ready after the looper is idled.
     */
    private val dispatchers = object : DispatcherProvider {
        override val io = Dispatchers.Unconfined
    }

    /**
     * Every reward falls at noon UTC in the same fixed month, so only the day decides how the rows
     * are grouped and ordered.
     */
    private fun reward(id: Long, type: String, day: Int) = RewardTransaction(
        id = id,
        transDate = OffsetDateTime.of(2024, 5, day, 12, 0, 0, 0, ZoneOffset.UTC),
        transactionFilterType = type
    )

    /**
     * Two of the three rewards share day 2, so one header carries two rows, and two share the GAS
     * type, so the GAS filter leaves a row under each day.
     */
    private val gasOnFirst = reward(1, "GAS", 1)
    private val diningOnSecond = reward(2, "DINING", 2)
    private val gasOnSecond = reward(3, "GAS", 2)

    /**
     * Matches on the method name only; any other ApiService call throws, which fails the test if
     * the view model reaches for more. The filter with a null type is the one the first assertion
     * expects to be absent.
     */
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
        when (method.name) {
            "getRewardTransactionFiltersFlow" -> flowOf(
                RewardTransactionFiltersResponse(
                    data = listOf(
                        RewardTransactionFilter("ALL_TRANSACTIONS", "All transactions"),
                        RewardTransactionFilter("GAS", "Gas"),
                        RewardTransactionFilter(null, "Unnamed")
                    )
                )
            )
            "getRewardTransactionsFlow" -> flowOf(RewardTransactionResponse(data = listOf(gasOnFirst, diningOnSecond, gasOnSecond)))
            else -> error("unexpected call ${method.name}")
        }
    } as ApiService

    /**
     * Lazy delays creating the store until the test body runs, by which time the TemporaryFolder
     * rule has created its directory.
     */
    private val preferences by lazy {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Creating and then deleting the file gives a unique path with nothing at it, so the store
        // starts with no saved preferences.
        val store = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("prefs.preferences_pb").also { it.delete() } }
        PreferenceService(PreferencesDataStore(context, store, KeystoreTool(context)))
    }

    @After
    fun tearDown() = scope.cancel()

    /**
     * Idles the main looper first so that updates posted by the last call are in the adapter; the
     * rows mix LocalDate headers with RewardTransaction items.
     */
    private fun RewardsHistoryViewModel.shownRows(): List<Any> {
        ShadowLooper.idleMainLooper()
        return state.value.rewardsListAdapter.items
    }

    @Test
    fun rewardsAreFilteredByTheSelectedTypeAndGroupedNewestDayFirst() {
        val viewModel = RewardsHistoryViewModel(api, preferences, ContentfulClient("space", "token", false, "master", "tag"), dispatchers)
        viewModel.initTypeFilter()
        viewModel.fetchTransactions()
        ShadowLooper.idleMainLooper()
        // Only the filter with a null type is removed, and the server's order is kept.
        assertEquals(listOf("ALL_TRANSACTIONS", "GAS"), viewModel.state.value.transactionTypes?.map { it.type })

        val secondOfMay = LocalDate.of(2024, 5, 2)
        val firstOfMay = LocalDate.of(2024, 5, 1)
        // Day 2 comes first, and within it the rewards keep the API's order: dining, then gas.
        assertEquals(listOf(secondOfMay, diningOnSecond, gasOnSecond, firstOfMay, gasOnFirst), viewModel.shownRows())

        viewModel.selectTransactionTypeFilter("GAS")
        // The dining reward drops out, but the day 2 header stays because gasOnSecond is still
        // under it.
        assertEquals(listOf(secondOfMay, gasOnSecond, firstOfMay, gasOnFirst), viewModel.shownRows())

        viewModel.selectTransactionTypeFilter("ALL_TRANSACTIONS")
        // Selecting the all-transactions type brings back the full list.
        assertEquals(listOf(secondOfMay, diningOnSecond, gasOnSecond, firstOfMay, gasOnFirst), viewModel.shownRows())
    }
}
