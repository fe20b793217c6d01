/*
 * Tests SavingsTransferViewModel against an ApiService proxy that reports a card balance of 50.0
 * and records the arguments of every transfer call. Preferences live in a DataStore in a temporary
 * folder and are seeded with a primary card whose ting is "card". A check before any account data
 * is loaded emits nothing. Once updatePurseData and getCardBalance have run and the looper is
 * idled, checkTransfer refuses zero and anything above the source balance, accepts an amount equal
 * to it, and only the accepted amount reaches the API. Passing false to updateIsTransferFromMain
 * makes the purse the source and the card the destination.
 */
package com.jaltatix.core.viewmodel.savings

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.jaltatix.api.client.model.CardBalanceResponse
import com.jaltatix.api.client.model.Purse
import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.api.client.model.TransactionConfirmationReceipt
import com.jaltatix.api.client.model.TransferMoneyResponseData
import com.jaltatix.api.client.model.TransferType
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.drainEvents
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
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SavingsTransferRulesTest {

    /**
     * Gives each test a new directory for the preferences file.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Backs the DataStore and is cancelled in tearDown so the store's work stops with the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Unconfined makes the view model's io work run right away on the caller's thread.
     */
    private val dispatchers = object : DispatcherProvider {
        override val io = Dispatchers.Unconfined
    }
    /**
     * Every successful transfer is answered with this receipt, which the completion event is
     * expected to carry.
     */
    private val receipt = TransactionConfirmationReceipt(amount = 50.0, toAccountType = "Goal")
    /**
     * One argument list per transfer call, in call order.
     */
    private val transfers = mutableListOf<List<Any?>>()

    // The card holds 50.0; a transfer is only recorded and answered with the receipt.
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
        when (method.name) {
            "getCardBalanceFlow" -> flowOf(CardBalanceResponse(balance = 50.0))
            "transferPurseMoneyFlow" -> flowOf(TransferMoneyResponseData(receipt)).also { transfers += args.toList() }
            else -> error("unexpected call ${method.name}")
        }
    } as ApiService

    /**
     * Lazy defers creating the file until the TemporaryFolder rule has made its directory; the
     * seeded card ting "card" is the one expected in the recorded transfer arguments.
     */
    private val preferences by lazy {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Creating and then deleting the file gives a unique path with no file at it, so the store
        // starts empty.
        val store = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("prefs.preferences_pb").also { it.delete() } }
        PreferenceService(PreferencesDataStore(context, store, KeystoreTool(context))).apply {
            primaryCard = primaryCard.copy(ting = "card", proxy = "proxy")
        }
    }

    @After
    fun tearDown() = scope.cancel()

    /**
     * Idles the main looper so posted events are emitted, then collects all the pending ones.
     */
    private fun SavingsTransferViewModel.events(): List<SavingsTransferEvent> {
        ShadowLooper.idleMainLooper()
        return drainEvents()
    }

    @Test
    fun transferAmountMustBePositiveAndWithinTheCardBalance() {
        val viewModel = SavingsTransferViewModel(api, preferences, dispatchers)
        viewModel.checkTransfer(10.0)
        // With no account data loaded yet, checking an amount produces no event at all.
        assertEquals(emptyList<SavingsTransferEvent>(), viewModel.events())

        // The purse holds 5.0 and has the ting "purse", which becomes the destination.
        viewModel.updatePurseData(PursesResponseData(arrayOf(Purse(ting = "purse", card_ting = "purse card", balance = 5.0))))
        viewModel.getCardBalance()
        ShadowLooper.idleMainLooper()
        // The card balance from the API becomes the source balance.
        assertEquals(50.0, viewModel.state.value.fromAccountData?.balance)
        assertEquals("purse", viewModel.state.value.toAccountData?.purseTing)

        viewModel.checkTransfer(0.0)
        viewModel.checkTransfer(50.01)
        // 0.0 is invalid, 50.01 is one cent over the card's 50.0, and exactly 50.0 is accepted.
        viewModel.checkTransfer(50.0)
        assertEquals(
            listOf(
                SavingsTransferEvent.OnInvalidAmountError,
                SavingsTransferEvent.OnExceedingAmountError,
                SavingsTransferEvent.OnTransferComplete(receipt, TransferType.CARD_TO_PURSE.type())
            ),
            viewModel.events()
        )
        // Arguments are the source ting, the destination ting, the type string and the amount;
        // only the accepted 50.0 was sent.
        assertEquals(listOf(listOf("card", "purse", TransferType.CARD_TO_PURSE.type(), 50.0)), transfers)
    }

    @Test
    fun movingOutOfSavingsMakesThePurseTheSource() {
        val viewModel = SavingsTransferViewModel(api, preferences, dispatchers)
        // Set before the account data is loaded, so the purse is assigned as the source.
        viewModel.updateIsTransferFromMain(false)
        viewModel.updatePurseData(PursesResponseData(arrayOf(Purse(ting = "purse", card_ting = "purse card", balance = 5.0))))
        viewModel.getCardBalance()
        ShadowLooper.idleMainLooper()

        viewModel.checkTransfer(6.0)
        // The purse holds 5.0, so 6.0 is refused and exactly 5.0 goes through.
        viewModel.checkTransfer(5.0)
        assertEquals(
            listOf(
                SavingsTransferEvent.OnExceedingAmountError,
                SavingsTransferEvent.OnTransferComplete(receipt, TransferType.PURSE_TO_CARD.type())
            ),
            viewModel.events()
        )
        // The source and destination tings are swapped, and the type is PURSE_TO_CARD.
        assertEquals(listOf(listOf("purse", "card", TransferType.PURSE_TO_CARD.type(), 5.0)), transfers)
    }
}
