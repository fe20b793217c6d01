/*
 * Checks the payment input validators. The ACH recipient and bill-payee checks throw typed
 * exceptions, while the Canadian bank, debit card and OCT card checks return an error value, null
 * or a Boolean. Several inputs break more than one rule, to pin down which rule is checked first.
 */
package com.jaltatix.core.utils

import com.jaltatix.api.client.model.BankInfoErrors
import com.jaltatix.core.coroutines.DefaultDispatcherProvider
import com.jaltatix.core.model.FieldType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PaymentFormValidationTest {

    private val ach = ACHRecipientValidator(DefaultDispatcherProvider())

    /**
     * Passes only when the block throws exactly E, since a subclass fails the class comparison. A
     * block that throws nothing reaches the AssertionError, and an AssertionError thrown inside
     * the block is an Error, not an Exception, so it escapes uncaught.
     */
    private inline fun <reified E : Exception> assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            assertEquals(E::class, e::class)
            return
        }
        throw AssertionError("expected ${E::class.simpleName}")
    }

    @Test
    fun achAccountNumberAndItsConfirmationAreCheckedInOrder() {
        // The checks run in order: the number must be present, then its confirmation must be
        // present, then the confirmation must be valid, then it must match the number. A
        // confirmation of 12 is refused as invalid before any comparison with 12345.
        assertThrows<EmptyFieldException> { ach.validateACHRecipientField(ACHRecipientField.BANK_ACCOUNT_NUMBER, "") }
        assertThrows<EmptyAccountNumberConfirmException> { ach.validateACHRecipientField(ACHRecipientField.BANK_ACCOUNT_NUMBER, "12345") }
        assertThrows<AccountNumberConfirmInvalidException> { ach.validateACHRecipientField(ACHRecipientField.BANK_ACCOUNT_NUMBER, "12345", "12") }
        assertThrows<AccountNumberMismatchException> { ach.validateACHRecipientField(ACHRecipientField.BANK_ACCOUNT_NUMBER, "12345", "12346") }
        ach.validateACHRecipientField(ACHRecipientField.BANK_ACCOUNT_NUMBER, "12345", "12345")
    }

    @Test
    fun achNamesAndRoutingNumbersRefuseBadInput() {
        // An exclamation mark makes a name invalid. Eight routing digits are refused and nine are
        // accepted.
        assertThrows<InvalidFieldFormatException> { ach.validateACHRecipientField(ACHRecipientField.FIRST_NAME, "Jane!") }
        assertThrows<InvalidFieldFormatException> { ach.validateACHRecipientField(ACHRecipientField.BANK_ROUTING_NUMBER, "12345678") }
        ach.validateACHRecipientField(ACHRecipientField.BANK_ROUTING_NUMBER, "123456789")
    }

    @Test
    fun billPayeeAccountNumberIsMandatoryThenLongEnough() {
        // Blank input counts as missing. Eight digits are refused as invalid, while nine pass.
        assertThrows<AccountNumberMandatoryException> { BillPayeeValidator.validateAccountNumber("   ") }
        assertThrows<AccountNumberInvalidException> { BillPayeeValidator.validateAccountNumber("12345678") }
        BillPayeeValidator.validateAccountNumber("123456789")
    }

    @Test
    fun canadianBankDetailsReportTheirErrors() {
        val bank = BankInfoCAValidator()
        // Five transit digits pass and four fail, a six-digit account number fails, and the
        // confirmation must equal the account number.
        assertEquals(BankInfoErrors.INVALID_TRANSIT_NUMBER, bank.validateTransitNumber("1234"))
        assertNull(bank.validateTransitNumber("12345"))
        assertEquals(BankInfoErrors.INVALID_ACCOUNT_NUMBER, bank.validateAccountNumber("123456"))
        assertEquals(BankInfoErrors.ACCOUNT_NUMBER_MISMATCH, bank.validateConfirmAccountNumber("1234567", "1234568"))
        assertNull(bank.validateConfirmAccountNumber("1234567", "1234567"))
    }

    @Test
    fun debitCardFieldsReportTheFirstRuleBroken() {
        val debit = DebitCardPaymentInputValidator()
        assertEquals(DebitCardInputError.EMPTY, debit.validateFieldData(FieldType.FIRST_NAME, " "))
        // J4 followed by 50 letters is 52 characters long and contains a digit. LIMIT_EXCEEDED is
        // still reported, so the length check comes before the digit check; blank input is caught
        // before both.
        assertEquals(DebitCardInputError.LIMIT_EXCEEDED, debit.validateFieldData(FieldType.FIRST_NAME, "J4" + "a".repeat(50)))
        assertEquals(DebitCardInputError.HAS_NUMBERS, debit.validateFieldData(FieldType.FIRST_NAME, "J4ne"))
        // With the flag set, a well-formed card number still gets CARD_NUMBER_NOT_SUPPORTED.
        // Without the flag, four digits are an invalid field.
        assertEquals(DebitCardInputError.CARD_NUMBER_NOT_SUPPORTED,
            debit.validateFieldData(FieldType.CARD_NUMBER, "4111 1111 1111 1111", isCardNumberNotSupportedError = true))
        assertEquals(DebitCardInputError.INVALID_FIELD, debit.validateFieldData(FieldType.CARD_NUMBER, "4111"))
    }

    @Test
    fun octCardFormRefusesTheUsersOwnCardNumberFlaggedBySecureField() {
        val oct = LyftOCTCardInputValidator()
        assertEquals(true, oct.isValid(OCTCardField.CARD_NUMBER, "4111111111111111"))
        // The same valid number becomes invalid once the error flag is raised. A 21-character
        // alias, a four-digit ZIP code and month 13 are each refused.
        assertEquals(false, oct.isValid(OCTCardField.CARD_NUMBER, "4111111111111111", isVGSCardNumberError = true))
        assertEquals(false, oct.isValid(OCTCardField.CARD_ALIAS, "a".repeat(21)))
        assertEquals(false, oct.isValid(OCTCardField.ZIP_CODE, "9410"))
        assertEquals(false, oct.isValid(OCTCardField.EXPIRY_DATE, "13/99"))
    }
}
