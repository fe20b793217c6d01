/*
 * Checks CardIssueAddressViewModel's field checks and how a USPS reply decides the outcome of
 * validation. USPS is reached through an OkHttpClient whose interceptor answers every request with
 * uspsAnswer as XML and status 200. No request leaves the process, and each test sets uspsAnswer
 * before calling validateAddress. nextEvent blocks until the view model emits, so each validation
 * is followed by reading its one event.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.address.Address
import com.jaltatix.core.services.AddressValidationService
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser
import com.jaltatix.core.services.uspsaddressvalidation.USPSValidationPostData
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.settings.AddressFields
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardIssueAddressRulesTest {

    /**
     * The reply body for the next USPS request, changed between validations.
     */
    private var uspsAnswer = ""

    /** USPS answers with [uspsAnswer], without leaving the machine. */
    private val usps = OkHttpClient.Builder().addInterceptor { chain ->
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(uspsAnswer.toResponseBody("text/xml".toMediaType())).build()
    }.build()

    private val viewModel = CardIssueAddressViewModel(
        fakeApiService(),
        UspsAddressValidationService(USPSValidationPostData(client = usps)),
        testPreferences(),
        AddressValidationXmlParser(),
        InlineDispatchers,
        AddressValidationService(),
    )

    private fun nextEvent() = runBlocking { viewModel.events.first() }

    @Test
    fun everyMissingFieldIsReportedAndNextNeedsAllButTheSecondLine() {
        // State "__BLANK" is reported as missing, along with the three empty fields.
        viewModel.validateAddress(Address(address1 = "", city = "", zip5 = "", state = "__BLANK"))
        val failed = nextEvent() as CardIssueAddressEvent.AddressFieldsValidationFailed
        // All four failed fields come in one event, in the order street, city, zip, state.
        assertEquals(
            listOf(AddressFields.STREET_ADDRESS, AddressFields.CITY, AddressFields.ZIP_CODE, AddressFields.STATE),
            failed.failedFieldList,
        )

        viewModel.updateAddress1("6406 Ivy Ln")
        viewModel.updateCity("Greenbelt")
        viewModel.updateZip("20770")
        // With the state still unset, Next stays off. The second address line is never set, so it
        // is not needed.
        assertFalse(viewModel.state.value.isNextButtonEnabled)
        viewModel.updateStateText("MD")
        assertTrue(viewModel.state.value.isNextButtonEnabled)
    }

    @Test
    fun uspsSuggestionOrErrorDecidesTheOutcome() {
        val typed = Address(address1 = "6406 ivy lane", city = "greenbelt", state = "MD", zip5 = "20770")
        // A reply with an Address element and no Error element leads to OnAddressValidated.
        uspsAnswer = "<AddressValidateResponse><Address ID=\"0\"><Address2>6406 IVY LN</Address2>" +
            "<City>GREENBELT</City><State>MD</State><Zip5>20770</Zip5></Address></AddressValidateResponse>"
        viewModel.validateAddress(typed)
        val validated = nextEvent() as CardIssueAddressEvent.OnAddressValidated
        // The suggestion is read from the Address2 tag, and the typed address is kept alongside it
        // as originalAddress.
        assertEquals("6406 IVY LN", validated.addressValidationResponseData?.address2)
        assertEquals(typed, validated.originalAddress)

        // A reply with an Error element inside Address leads to the Fail event.
        uspsAnswer = "<AddressValidateResponse><Address ID=\"0\"><Error><Description>Address Not Found.</Description>" +
            "</Error></Address></AddressValidateResponse>"
        viewModel.validateAddress(typed)
        assertEquals(CardIssueAddressEvent.Fail, nextEvent())
    }
}
