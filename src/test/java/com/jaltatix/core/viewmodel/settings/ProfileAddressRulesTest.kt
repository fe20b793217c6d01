/*
 * Checks ProfileAddressViewModel's local address rules. validateAddress reports every missing
 * field in one AddressFieldsValidationFailed event before USPS or the backend would be called, and
 * updateApartment flags a PO box on the second line. The view model is built lazily per test, over
 * a real PreferenceService on a DataStore in a temporary folder. It also gets a USPS service aimed
 * at a local address, an ApiService proxy that throws on any call, and dispatchers whose io is
 * Unconfined. Events are read only after the Robolectric main looper has been idled.
 */
package com.jaltatix.core.viewmodel.settings

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import com.jaltatix.core.services.AddressValidationService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser
import com.jaltatix.core.services.uspsaddressvalidation.USPSValidationPostData
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService
import com.jaltatix.core.viewmodel.apiProxy
import com.jaltatix.core.viewmodel.drainEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ProfileAddressRulesTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Overrides only io, with Unconfined, so work sent there runs at once on the calling thread.
     * The other dispatchers keep DispatcherProvider's defaults.
     */
    private val dispatchers = object : DispatcherProvider {
        override val io = Dispatchers.Unconfined
    }

    // An address with a field missing never reaches USPS or the backend.
    private val api = apiProxy { method, _ -> error("unexpected call ${method.name}") }

    /**
     * Built lazily because TemporaryFolder creates its directory only when the rule runs, after
     * this instance exists. Calling newFile earlier would fail.
     */
    private val viewModel by lazy {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val store = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("prefs.preferences_pb").also { it.delete() } }
        ProfileAddressViewModel(
            PreferenceService(PreferencesDataStore(context, store, KeystoreTool(context))),
            api,
            UspsAddressValidationService(USPSValidationPostData(baseUrl = "http://127.0.0.1:9/")),
            AddressValidationXmlParser(),
            dispatchers,
            AddressValidationService()
        )
    }

    @After
    fun tearDown() = scope.cancel()

    /**
     * Idling the main looper first delivers any events posted to it, so drainEvents sees all of
     * them.
     */
    private fun events(): List<ProfileAddressEvent> {
        ShadowLooper.idleMainLooper()
        return viewModel.drainEvents()
    }

    @Test
    fun everyMissingAddressFieldIsReportedInOneEvent() {
        // Every field is empty here except state, which holds "__BLANK" and is still reported as
        // missing. All four missing fields come in one event, with STATE listed last.
        viewModel.validateAddress(Address(address1 = "", city = "", state = "__BLANK", zip5 = ""))
        // Only state is empty, so the second event names STATE alone.
        viewModel.validateAddress(Address(address1 = "1 Main St", city = "Austin", state = "", zip5 = "73301"))

        assertEquals(
            listOf(
                ProfileAddressEvent.AddressFieldsValidationFailed(
                    listOf(AddressFields.STREET_ADDRESS, AddressFields.CITY, AddressFields.ZIP_CODE, AddressFields.STATE)
                ),
                ProfileAddressEvent.AddressFieldsValidationFailed(listOf(AddressFields.STATE))
            ),
            events()
        )
        // The second call still stores the address in validatedAddress even though state failed.
        assertEquals("1 Main St", viewModel.state.value.validatedAddress?.address1)
    }

    @Test
    fun aPoBoxOnTheSecondLineIsFlagged() {
        // With shouldCheckPoBox set, "P.O. Box 12" marks the address as a PO box and the profile
        // address as invalid.
        viewModel.updateApartment("P.O. Box 12", shouldCheckPoBox = true)
        assertTrue(viewModel.state.value.isPoBoxAddress)
        assertFalse(viewModel.state.value.isProfileAddressValid)

        // A non-PO-box apartment line, set with the default flag, clears isPoBoxAddress again.
        viewModel.updateApartment("Apt 4")
        assertFalse(viewModel.state.value.isPoBoxAddress)
    }
}
