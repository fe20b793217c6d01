/*
 * Checks BillPaymentViewModel's order of payment checks and its save-button rule. The view model
 * is built lazily on a real preference DataStore in a temporary folder, and every ApiService call
 * throws through a dynamic Proxy, so the checks run with no backend. events() gathers emitted
 * events until none arrives within 100 ms, and each assertion sees only what was emitted since the
 * previous read.
 */
package com.jaltatix.core.viewmodel.billpay

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BillPaymentRulesTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The DataStore runs in this scope, and tearDown cancels it so the store's work does not
     * outlive the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Kept lazy because JUnit applies the TemporaryFolder rule only after the test instance is
     * built, and folder.newFile fails before that.
     */
    private val viewModel by lazy {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // newFile reserves a path inside the temporary folder, and delete removes the file so the
        // store starts with no file at that path.
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("prefs.preferences_pb").also { it.delete() } }
        // No rule here reaches the backend, so every ApiService call fails.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
            error("unexpected call ${method.name}")
        } as ApiService
        BillPaymentViewModel(api, PreferenceService(PreferencesDataStore(context, dataStore, KeystoreTool(context))), object : DispatcherProvider {})
    }

    @After
    fun tearDown() = scope.cancel()

    private fun events(): List<BillPaymentEvent> = runBlocking {
        // Each round waits up to 100 ms for the next event. A timeout gives null, and the elvis
        // break ends the loop.
        buildList { while (true) add(withTimeoutOrNull(100) { viewModel.events.first() } ?: break) }
    }

    private val today = LocalDate.of(2026, 3, 10)
    private val payee = BillPayee(ting = "payee-1", name = "Hydro")
    /**
     * ready passes every check: a payee, a date, an amount of 20.0 above the 2.5 fee, and a
     * balance of 100.0 that covers it.
     */
    private val ready = BillPaymentViewModelState(recipient = payee, amount = 20.0, sendOnDate = today, currentAvailableBalance = 100.0, fee = 2.5)

    @Test
    fun paymentIsCheckedForPayeeThenDateThenAmountThenBalance() {
        // With both payee and date missing, only OnRecipientError is expected, so checking stops
        // at the first failure.
        assertFalse(viewModel.validatePayment(ready.copy(recipient = null, sendOnDate = null)))
        // With the date checked before the amount, the 0.5 amount produces no event of its own.
        assertFalse(viewModel.validatePayment(ready.copy(sendOnDate = null, amount = 0.5)))
        // Both floors apply: 2.0 is above the 1.0 minimum but below the 2.5 fee.
        assertFalse(viewModel.validatePayment(ready.copy(amount = 2.0)))
        // A negative balance fails with the balance protection error.
        assertFalse(viewModel.validatePayment(ready.copy(currentAvailableBalance = -1.0)))
        // Exactly one event for each failed call, in call order. The amount error carries an empty
        // string here.
        assertEquals(
            listOf(
                BillPaymentEvent.OnRecipientError,
                BillPaymentEvent.OnDateError,
                BillPaymentEvent.OnAmountError(""),
                BillPaymentEvent.OnBalanceProtectionActiveError
            ),
            events()
        )
        // A future payment may exceed today's balance.
        assertTrue(viewModel.validatePayment(ready.copy(amount = 500.0, sendOnDate = today.plusDays(3))))
        // A passing check emits nothing.
        assertEquals(emptyList<BillPaymentEvent>(), events())
    }

    @Test
    fun saveIsEnabledAboveTheBalanceOnlyForALaterDate() {
        // 150.0 is above the 100.0 balance for a payment dated today, so Save is off and the error
        // carries the balance formatted as "$100.00".
        viewModel.updateSaveButtonState(ready.copy(amount = 150.0), today)
        assertFalse(viewModel.state.value.isSaveEnabled)
        assertEquals(listOf(BillPaymentEvent.OnAmountError("$100.00")), events())

        // The same amount dated one day later turns Save on.
        viewModel.updateSaveButtonState(ready.copy(amount = 150.0, sendOnDate = today.plusDays(1)), today)
        assertTrue(viewModel.state.value.isSaveEnabled)

        viewModel.updateSaveButtonState(ready.copy(recipient = null), today)
        assertFalse(viewModel.state.value.isSaveEnabled)
        // With no recipient Save is off, and two OnAmountError(null) events are expected.
        assertEquals(listOf(BillPaymentEvent.OnAmountError(null), BillPaymentEvent.OnAmountError(null)), events())
    }
}
