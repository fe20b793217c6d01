/*
 * Walks one payee view model through the mandatory address fields of a custom payee and then
 * through adding a certified payee. The FakeApi answers only addCertifiedBillPayeeFlow, echoing
 * back the payee it was given, and api.calls records the name of each method called. That record
 * shows which add path was taken and that no other call was made.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.AddCertifiedBillPayeeResponseData
import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser
import com.jaltatix.core.services.uspsaddressvalidation.USPSValidationPostData
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService
import com.jaltatix.core.utils.BillPaymentRecipientField
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillPayeeViewModelRulesTest {

    @Test
    fun customPayeeNeedsItsAddressFieldsAndAPayeeWithASerialNumberIsAddedAsCertified() {
        val certified = BillPayee(name = "Hydro", accountType = BillPayeeAccountType.CERTIFIED, payeeSerialNumber = "S-1")
        // The reply wraps args[0], so the added event can carry the very payee the view model
        // sent.
        val api = FakeApi(mapOf("addCertifiedBillPayeeFlow" to { args -> flowOf(AddCertifiedBillPayeeResponseData(args[0] as BillPayee)) }))
        val viewModel = BillPayeeViewModel(api.api, UspsAddressValidationService(USPSValidationPostData()), AddressValidationXmlParser(), InlineDispatchers)

        viewModel.setRecipient(BillPayee(name = "Gas Co", accountType = BillPayeeAccountType.CUSTOM, address = "1 Main St", city = "Springfield", state = "IL", zipCode = "62701"))
        // A CUSTOM account type marks the payee as custom, and a full address leaves no mandatory
        // field missing.
        assertTrue(viewModel.state.value.isCustomPayee)
        assertFalse(viewModel.state.value.isMandatoryFieldMissing)
        viewModel.updateCity(" ")
        // A city of only a space is stored as null, not kept as " ".
        assertNull(viewModel.state.value.billPayee.city)
        assertTrue(viewModel.state.value.isMandatoryFieldMissing)
        // Exactly one field error is active, the one for the city.
        assertEquals(FieldError(BillPaymentRecipientField.CITY, true), viewModel.state.value.fieldErrors.single { it.isError })
        viewModel.updateCity("Springfield")
        assertFalse(viewModel.state.value.isMandatoryFieldMissing)

        // Without a ting there is nothing to delete.
        assertNull(viewModel.callDeleteRecipient())
        // This payee has a payeeSerialNumber and the CERTIFIED type.
        viewModel.setRecipient(certified)
        viewModel.updateCity("")
        // Adding goes through addCertifiedBillPayeeFlow even though the city was just emptied.
        viewModel.callAddPayee()

        // The three events read here end with the added event, which carries the certified payee
        // unchanged.
        assertEquals(
            listOf(
                BillPayeeEvent.OnFieldCityMandatory(BillPaymentRecipientField.CITY),
                BillPayeeEvent.OnFieldError(BillPaymentRecipientField.CITY, null),
                BillPayeeEvent.OnBillPayeeAdded(certified)
            ),
            viewModel.events.next(3)
        )
        // Only the add call was recorded, so the delete attempt without a ting reached no API.
        assertEquals(listOf("addCertifiedBillPayeeFlow"), api.calls)
    }
}
