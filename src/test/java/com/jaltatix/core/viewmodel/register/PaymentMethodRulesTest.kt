/*
 * Checks the bank-details rules of the payment-method view model. For Canada, every broken rule is
 * reported in a fixed order as one error event, and the confirmation opens only when all rules
 * pass. For the US, the account number and its confirmation must match, and a failing field makes
 * the request invalid again. The view model is built with real field, address and Canadian
 * bank-info validators over test preferences.
 */
package com.jaltatix.core.viewmodel.register

import androidx.test.core.app.ApplicationProvider
import com.jaltatix.api.client.model.BankInfoErrors
import com.jaltatix.api.client.model.BankInfoFields
import com.jaltatix.core.model.FieldType
import com.jaltatix.core.services.AddressValidationService
import com.jaltatix.core.services.DefaultPasswordValidator
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.InputFieldValidator
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser
import com.jaltatix.core.services.uspsaddressvalidation.USPSValidationPostData
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService
import com.jaltatix.core.utils.BankInfoCAValidator
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentMethodRulesTest {

    private val viewModel = PaymentMethodViewModel(
        FakeApi(emptyMap()).api, testPreferences(),
        InputFieldValidator(ApplicationProvider.getApplicationContext(), EmailValidator(), DefaultPasswordValidator()),
        UspsAddressValidationService(USPSValidationPostData()), AddressValidationXmlParser(), AddressValidationService(),
        InlineDispatchers, bankInfoValidator = BankInfoCAValidator()
    )

    @Test
    fun canadianBankInfoReportsEachBrokenRuleInOrderAndOpensTheConfirmationOnceAllPass() {
        // The event carries the state's own error list, which the next check clears: read it at once.
        fun errors() = (viewModel.events.next(1).single() as PaymentMethodViewEvent.OnBankInfoErrors).errors.toList()

        // Only a five-digit account number is filled in. Four errors come back, in this order: an
        // invalid account number, a mismatch with the empty confirmation, an empty transit number
        // and an empty bank name.
        viewModel.updateBankFields(BankInfoFields.ACCOUNT_NUMBER, "12345")
        viewModel.validateAndSubmitBankInfoCARequest()
        assertEquals(listOf(BankInfoErrors.INVALID_ACCOUNT_NUMBER, BankInfoErrors.ACCOUNT_NUMBER_MISMATCH,
            BankInfoErrors.EMPTY_TRANSIT_NUMBER, BankInfoErrors.EMPTY_BANK_NAME), errors())

        viewModel.updateBankFields(BankInfoFields.ACCOUNT_NUMBER, "1234567")
        viewModel.updateBankFields(BankInfoFields.CONFIRM_ACCOUNT_NUMBER, "1234567")
        viewModel.updateBankFields(BankInfoFields.TRANSIT_NUMBER, "01234")
        viewModel.updateBankFields(BankInfoFields.INSTITUTION_NUMBER, "003")
        // A new bank name clears the institution number chosen with the previous one.
        viewModel.updateBankFields(BankInfoFields.INSTITUTION_NAME, "Maple Bank")
        viewModel.validateAndSubmitBankInfoCARequest()
        // Every other field now passes; the institution number cleared by the name change shows up
        // as INVALID_BANK_NAME.
        assertEquals(listOf(BankInfoErrors.INVALID_BANK_NAME), errors())

        // Setting the institution number again, after the name, makes every check pass, and the
        // bottom sheet moves to the confirmation dialog.
        viewModel.updateBankFields(BankInfoFields.INSTITUTION_NUMBER, "003")
        viewModel.validateAndSubmitBankInfoCARequest()
        assertEquals(BankAccountBottomSheetState.CONFIRMATION_DIALOG, viewModel.state.value.bankAccountBottomSheetState)
    }

    @Test
    fun usAccountNumbersMustMatchAndABadFieldIsBlankedSoTheFormStaysIncomplete() {
        viewModel.setAccountType(1, "checking")
        viewModel.validateFieldData(FieldType.ROUTING_NUMBER, "021000021")
        // The third argument is the value this field is compared with; the first account entry has
        // nothing to compare with.
        viewModel.validateFieldData(FieldType.ACCOUNT_NUMBER, "12345678", null)
        // 12345679 differs from 12345678 only in its last digit, so the request stays invalid and
        // a mismatch event is sent.
        viewModel.validateFieldData(FieldType.CONFIRM_ACCOUNT_NUMBER, "12345679", "12345678")
        assertFalse(viewModel.state.value.bankAccountRequestValid)
        viewModel.validateFieldData(FieldType.CONFIRM_ACCOUNT_NUMBER, "12345678", "12345678")
        assertTrue(viewModel.state.value.bankAccountRequestValid)
        // A four-digit routing number fails its check, and the request becomes invalid again.
        viewModel.validateFieldData(FieldType.ROUTING_NUMBER, "0210")
        assertFalse(viewModel.state.value.bankAccountRequestValid)

        // In order: the account field hides its error, the first confirmation shows the mismatch,
        // and the matching confirmation hides it.
        assertEquals(
            listOf(
                PaymentMethodViewEvent.HideAccountNumberError(FieldType.ACCOUNT_NUMBER),
                PaymentMethodViewEvent.ShowAccountNumberMismatchError(FieldType.CONFIRM_ACCOUNT_NUMBER),
                PaymentMethodViewEvent.HideAccountNumberError(FieldType.CONFIRM_ACCOUNT_NUMBER)
            ),
            viewModel.events.next(3)
        )
    }
}
