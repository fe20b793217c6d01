/*
 * Checks that SendMoneyAddOCTCardViewModel's form validation emits one event per
 * validateLyftOctCardRequest call, and that the event depends on the fields set since the last
 * call. A card number that matches the stored primary card is refused, a short zip code is
 * refused, and a fully valid form gives SubmitOCTCardInfo. The test builds a real
 * PreferenceService over a DataStore file in a temporary folder, so that a primary card can be
 * stored. The view model gets an ApiService proxy that throws on any call. Events are read one at
 * a time with a one-second timeout.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.jaltatix.api.client.model.Card
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.utils.OCTCardErrorType
import com.jaltatix.core.utils.OCTCardField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class OctCardRulesTest {

    /**
     * TemporaryFolder gives each test run a fresh directory for the preferences file and removes
     * it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Owns the DataStore's background work. SupervisorJob keeps one failed child from cancelling
     * the rest, and tearDown cancels the scope after each test so the store's work does not
     * outlive it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun debitCardNeedsValidFieldsAndCannotBeTheUsersOwnLyftCard() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The file is created and then deleted, so DataStore gets a path inside the temporary
        // folder with no file on it yet.
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("prefs.preferences_pb").also { it.delete() } }
        val preferences = PreferenceService(PreferencesDataStore(context, dataStore, KeystoreTool(context)))
        // Stores a primary card with bin 411111 and last4 1111, which the first card number below
        // starts and ends with.
        preferences.primaryCard = PrimaryCard("card-1", "proxy", Card.CardStatus.ACTIVE, null, last4 = "1111", bin = "411111")
        // Validation never reaches the backend, so every ApiService call fails.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
            error("unexpected call ${method.name}")
        } as ApiService
        // The empty object overrides nothing, so every dispatcher comes from DispatcherProvider's
        // own defaults.
        val viewModel = SendMoneyAddOCTCardViewModel(apiService = api, preferenceService = preferences, dispatchers = object : DispatcherProvider {})
        // Blocks for up to 1000 ms on the next event. A timeout yields null, which fails the
        // assertEquals instead of hanging the test.
        fun nextEvent() = runBlocking { withTimeoutOrNull(1000) { viewModel.events.first() } }

        viewModel.loadUserInfo()
        mapOf(
            OCTCardField.CARD_ALIAS to "Groceries",
            OCTCardField.CARD_NUMBER to "4111111111111111",
            OCTCardField.EXPIRY_DATE to "12/39",
            OCTCardField.STREET_ADDRESS to "1 Main St",
            OCTCardField.CITY to "Springfield",
            OCTCardField.STATE to "IL",
            OCTCardField.ZIP_CODE to "62701"
        ).forEach { (field, value) -> viewModel.updateOCTCardInputField(field, value) }

        // Every field is well formed, but the card number shares the primary card's bin and last4.
        // The expected error therefore names only CARD_NUMBER, with CANNOT_ADD_LYFT_CARD.
        viewModel.validateLyftOctCardRequest()
        assertEquals(
            SendMoneyAddOCTCardEvent.OnOCTCardInputError(mapOf(OCTCardField.CARD_NUMBER to OCTCardErrorType.CANNOT_ADD_LYFT_CARD)),
            nextEvent()
        )

        // A different card number removes the match with the primary card, so the four-digit zip
        // set next is expected to be the only error.
        viewModel.updateOCTCardInputField(OCTCardField.CARD_NUMBER, "5555555555554444")
        viewModel.updateOCTCardInputField(OCTCardField.ZIP_CODE, "6270")
        viewModel.validateLyftOctCardRequest()
        assertEquals(
            SendMoneyAddOCTCardEvent.OnOCTCardInputError(mapOf(OCTCardField.ZIP_CODE to OCTCardErrorType.INVALID_VALUE)),
            nextEvent()
        )

        // With a five-digit zip back in place no field fails, and the view model is expected to
        // emit SubmitOCTCardInfo instead of an error event.
        viewModel.updateOCTCardInputField(OCTCardField.ZIP_CODE, "62701")
        viewModel.validateLyftOctCardRequest()
        assertEquals(SendMoneyAddOCTCardEvent.SubmitOCTCardInfo, nextEvent())
    }
}
