/*
 * Checks the field rules of the add-payee and edit-payee view models with no network. Every
 * ApiService call throws, and the USPS service is built only to satisfy the constructors. Each
 * update emits field error events and updates fieldsInError and the button flags, and drainEvents
 * takes the events emitted so far. The tests cover blank name and city, matching account numbers,
 * certified payees skipping address checks, and an edited payee's short account number.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.api.client.model.BillPayeeAccountType
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser
import com.jaltatix.core.services.uspsaddressvalidation.USPSValidationPostData
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService
import com.jaltatix.core.utils.BillPaymentRecipientField
import com.jaltatix.core.viewmodel.apiProxy
import com.jaltatix.core.viewmodel.drainEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BillPayeeRulesTest {

    // Field checks never reach the backend or USPS, so every ApiService call fails.
    private val api = apiProxy { method, _ -> error("unexpected call ${method.name}") }
    /**
     * Built with default post data and never reached by these field checks.
     */
    private val usps = UspsAddressValidationService(USPSValidationPostData())

    @Test
    fun newPayeeFieldsMustBeFilledAndAccountNumbersMustMatch() {
        // An empty DispatcherProvider object compiles only because every member of the interface
        // has a default.
        val viewModel = BillPayeeAddViewModel(api, usps, AddressValidationXmlParser(), object : DispatcherProvider {})
        viewModel.setRecipient(BillPayee(accountType = BillPayeeAccountType.CUSTOM))
        // A fresh custom payee is expected to start with Continue enabled, before any field has
        // been checked.
        assertTrue(viewModel.state.value.btnContinueEnabled)

        // A name made only of a space counts as missing, the same as an empty city.
        viewModel.updateName(" ")
        viewModel.updateCity("")
        assertFalse(viewModel.state.value.btnContinueEnabled)
        viewModel.updateName("Hydro")
        viewModel.updateCity("Springfield")
        // Each update emits its own field error event, true when the field is flagged and false
        // when it is cleared, in the order of the calls.
        assertEquals(
            listOf(
                BillPayeeAddEvent.OnFieldError(BillPaymentRecipientField.NAME, true),
                BillPayeeAddEvent.OnFieldError(BillPaymentRecipientField.CITY, true),
                BillPayeeAddEvent.OnFieldError(BillPaymentRecipientField.NAME, false),
                BillPayeeAddEvent.OnFieldError(BillPaymentRecipientField.CITY, false)
            ),
            viewModel.drainEvents()
        )
        assertTrue(viewModel.state.value.btnContinueEnabled)
        assertEquals("Hydro", viewModel.state.value.addedRecipient.name)

        // A confirmation that differs in its last digit flags only CONFIRM_ACCOUNT_NO.
        viewModel.updateAccountNo("123456789", "123456780")
        assertEquals(setOf(BillPaymentRecipientField.CONFIRM_ACCOUNT_NO), viewModel.state.value.fieldsInError)
        viewModel.updateAccountNo("123456789", "123456789")
        // A matching pair stores the number on the payee and clears every field error.
        assertEquals("123456789", viewModel.state.value.addedRecipient.accountNumber)
        assertTrue(viewModel.state.value.fieldsInError.isEmpty())

        // A certified payee keeps the biller's address, so its address fields are not checked.
        viewModel.setRecipient(BillPayee(accountType = BillPayeeAccountType.CERTIFIED))
        // Drains the events left by switching the recipient, so the next check sees only what
        // updateCity emits.
        viewModel.drainEvents()
        viewModel.updateCity("")
        assertEquals(emptyList<BillPayeeAddEvent>(), viewModel.drainEvents())
    }

    @Test
    fun editedPayeeRejectsAShortAccountNumber() {
        val viewModel = BillPayeeEditViewModel(api, usps, AddressValidationXmlParser(), object : DispatcherProvider {})
        // The payee starts with a stored nine-digit account number, which the short entry below
        // must not replace.
        viewModel.updatePayeeToEdit(BillPayee(ting = "payee-1", accountType = BillPayeeAccountType.CUSTOM, accountNumber = "123456789"))

        // The field is flagged and the button turns off; nothing is thrown at the screen.
        viewModel.updateAccountNo("1234")
        // A four-digit number turns the button off, and the stored number stays as it was.
        assertFalse(viewModel.state.value.isButtonEnabled)
        assertEquals("123456789", viewModel.state.value.payeeToEdit.accountNumber)
        assertEquals(
            listOf(BillPayeeEditEvent.OnFieldErrorMessage(FieldError(BillPaymentRecipientField.ACCOUNT_NO, true))),
            viewModel.drainEvents()
        )
        assertEquals(setOf(BillPaymentRecipientField.ACCOUNT_NO), viewModel.state.value.fieldsInError)

        // The confirmation must repeat the stored number.
        viewModel.updateAccountNumberConfirmation("123456780")
        // The confirmation is compared with the stored number: a different last digit flags it,
        // and the exact number clears it.
        assertTrue(BillPaymentRecipientField.CONFIRM_ACCOUNT_NO in viewModel.state.value.fieldsInError)
        viewModel.updateAccountNumberConfirmation("123456789")
        assertFalse(BillPaymentRecipientField.CONFIRM_ACCOUNT_NO in viewModel.state.value.fieldsInError)
    }
}
