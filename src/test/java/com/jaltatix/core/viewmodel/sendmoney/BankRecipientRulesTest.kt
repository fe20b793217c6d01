/*
 * Unit test, without Robolectric, of BankRecipientViewModel.validateValues. Each validation emits
 * a BankRecipientFieldError event listing every field with its result; the test keeps only the
 * entries that are real errors. The API proxy throws on any call, so validation must work without
 * the backend, and the save button is enabled only when nothing is flagged.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.viewmodel.apiProxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BankRecipientRulesTest {

    // Field checks never reach the backend, so every ApiService call fails.
    private val api = apiProxy { method, _ -> error("unexpected call ${method.name}") }

    /**
     * The DispatcherProvider overrides nothing, so the interface's defaults are used.
     */
    private val viewModel = BankRecipientViewModel(api, object : DispatcherProvider {}, DataHelper())

    /**
     * Blocks until the next event arrives and drops the fields marked NO_ERROR, leaving only the
     * failures in field order.
     */
    private fun fieldErrors() = runBlocking {
        (viewModel.events.first() as BankRecipientEvent.BankRecipientFieldError).errorList
            .filter { it.second != BankRecipientFieldErrors.NO_ERROR }
    }

    @Test
    fun bankNumbersMustBeDigitsAndNamesLettersBeforeTheRecipientCanBeSaved() {
        // "Ana2" has a digit in a name, "00A" has a letter in a bank number, and "12 34" has a
        // space; the apostrophe and hyphen in the last name and the empty nickname pass.
        viewModel.validateValues(
            firstName = "Ana2", lastName = "O'Neil-Li", nickname = "", phone = "4165551234",
            institutionNumber = "00A", transitNumber = "12345", accountNumber = "12 34"
        )
        assertEquals(
            listOf(
                BankRecipientFields.FIRST_NAME to BankRecipientFieldErrors.INVALID_CHARACTER,
                BankRecipientFields.INSTITUTION_NUMBER to BankRecipientFieldErrors.INVALID_FIELD,
                BankRecipientFields.ACCOUNT_NUMBER to BankRecipientFieldErrors.INVALID_FIELD
            ),
            fieldErrors()
        )
        assertFalse(viewModel.state.value.isButtonEnabled)

        // A transit number of spaces is not digits either.
        viewModel.validateValues(
            firstName = "Ana", lastName = "O'Neil-Li", nickname = "", phone = "4165551234",
            institutionNumber = "001", transitNumber = " ", accountNumber = "1234567"
        )
        // Only the transit number is flagged; every other field now passes.
        assertEquals(listOf(BankRecipientFields.TRANSIT_NUMBER to BankRecipientFieldErrors.INVALID_FIELD), fieldErrors())
        viewModel.validateValues(
            firstName = "Ana", lastName = "O'Neil-Li", nickname = "", phone = "4165551234",
            institutionNumber = "001", transitNumber = "12345", accountNumber = "1234567"
        )
        assertEquals(emptyList<Any>(), fieldErrors())
        // The button is enabled once the error list is empty.
        assertTrue(viewModel.state.value.isButtonEnabled)
    }
}
