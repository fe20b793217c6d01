/*
 * Checks send-money rules that never touch the network. SendMoneyViewModel.validateAmount is
 * tested against limits and balance, LimitDialogViewModel's getRealDailyAmount against monthly and
 * daily allowances, and SendMoneyRecipientAddViewModel against its field and duplicate checks.
 * Every view model gets the same ApiService proxy, which throws if any method is called, and a
 * DispatcherProvider that overrides nothing. Events are collected with drainEvents only after all
 * the calls, so each expected list follows the order of the calls.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.test.core.app.ApplicationProvider
import com.jaltatix.api.client.model.TransferLimitDetail
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ResourceService
import com.jaltatix.core.utils.ACHRecipientField
import com.jaltatix.core.utils.ACHRecipientValidator
import com.jaltatix.core.utils.AccountRoutingNumberMatchException
import com.jaltatix.core.utils.EmptyFieldException
import com.jaltatix.core.utils.InvalidFieldFormatException
import com.jaltatix.core.viewmodel.apiProxy
import com.jaltatix.core.viewmodel.drainEvents
import com.jaltatix.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendMoneyRulesTest {

    /**
     * The Robolectric application context feeds ResourceService and loads the expected messages,
     * so the assertions compare against the same string resources.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val dispatchers = object : DispatcherProvider {}

    // None of these rules reaches the backend, so every ApiService call fails.
    private val api = apiProxy { method, _ -> error("unexpected call ${method.name}") }

    @Test
    fun amountIsCheckedAgainstMinimumLimitsThenBalance() {
        val viewModel = SendMoneyViewModel(api, ContentfulClient("space", "token", false, "master", "tag"), dispatchers, ResourceService(context))
        // The 24-hour window has 300 of 500 left, and the 30-day window has 1000 of 2000 left.
        val limits = LimitDetails(limit24hAmount = 500.0, limit24hAvailable = 300.0, limit30dAmount = 2000.0, limit30dAvailable = 1000.0)
        val belowMinimum = context.getString(R.string.send_money_amount_below_lower_limit_error)
        val limitsReached = context.getString(R.string.send_money_limits_reached_error)
        val aboveBalance = context.getString(R.string.send_money_amount_above_available_balance_error)

        // An amount of 0.5 is below the minimum and the balance is also negative, yet the expected
        // event is belowMinimum. The minimum check therefore comes before any balance check.
        assertFalse(viewModel.validateAmount(limits, amount = 0.5, currentAvailableBalance = -5.0))
        // 301 exceeds the 300 still available in the 24-hour window, so the expected event is
        // limitsReached.
        assertFalse(viewModel.validateAmount(limits, amount = 301.0, currentAvailableBalance = 1000.0))
        // With limitCountReachedFor30d set, even an amount of 10.0 gets the same limitsReached
        // message.
        assertFalse(viewModel.validateAmount(limits.copy(limitCountReachedFor30d = true), amount = 10.0, currentAvailableBalance = 1000.0))
        // A valid amount with a negative balance yields OnBalanceProtectionActiveError, not an
        // amount message.
        assertFalse(viewModel.validateAmount(limits, amount = 10.0, currentAvailableBalance = -5.0))
        // 60 against a balance of 50 gives aboveBalance. An amount of exactly 50 passes, so an
        // amount equal to the balance is allowed, and success emits OnAmountError(false, null) to
        // clear the error.
        assertFalse(viewModel.validateAmount(limits, amount = 60.0, currentAvailableBalance = 50.0))
        assertTrue(viewModel.validateAmount(limits, amount = 50.0, currentAvailableBalance = 50.0))
        assertEquals(
            listOf(
                SendMoneyEvent.OnAmountError(true, belowMinimum),
                SendMoneyEvent.OnAmountError(true, limitsReached),
                SendMoneyEvent.OnAmountError(true, limitsReached),
                SendMoneyEvent.OnBalanceProtectionActiveError,
                SendMoneyEvent.OnAmountError(true, aboveBalance),
                SendMoneyEvent.OnAmountError(false, null)
            ),
            viewModel.drainEvents()
        )
    }

    @Test
    fun dailyAllowanceNeverExceedsWhatRemainsForTheMonth() {
        val viewModel = LimitDialogViewModel(api, ContentfulClient("space", "token", false, "master", "tag"), dispatchers)
        val daily = TransferLimitDetail(limitPeriod = 1, limitAmount = 500.0, available = 500.0)
        val monthly = TransferLimitDetail(limitPeriod = 30, limitAmount = 2000.0, available = 150.0)
        with(viewModel) {
            // The daily allowance has 500 available but only 150 remains for the month, so the
            // result is 150.
            assertEquals(150.0, monthly.getRealDailyAmount(daily), 0.0)
            // Here the month has 900 left and the day 150, and the result is again 150: both cases
            // give the smaller of the two available amounts.
            assertEquals(150.0, monthly.copy(available = 900.0).getRealDailyAmount(daily.copy(available = 150.0)), 0.0)
        }
    }

    @Test
    fun recipientFieldsAreValidatedAndBlockSavingUntilFixed() {
        val viewModel = SendMoneyRecipientAddViewModel(api, ACHRecipientValidator(dispatchers), dispatchers)

        // Three bad inputs in order: an empty first name, "J0hn!" with a digit and a symbol, and a
        // two-digit routing number. Each is expected to produce one OnFieldValidationError, and
        // the cast at 163 fails if any other event type appears.
        viewModel.updateFirstName("")
        viewModel.updateFirstName("J0hn!")
        viewModel.updateRoutingNumber("12")
        val rejected = viewModel.drainEvents().map { (it as SendMoneyRecipientAddEvent.OnFieldValidationError).exception }
        assertTrue(rejected[0] is EmptyFieldException)
        assertTrue(rejected[1] is InvalidFieldFormatException)
        assertTrue(rejected[2] is InvalidFieldFormatException)
        // The save button stays disabled while any field holds an error.
        assertFalse(viewModel.state.value.isButtonEnabled)

        // Valid values replace the bad ones. errorFields becomes empty, so a later valid update
        // clears that field's earlier error, and the button becomes enabled.
        viewModel.updateFirstName("John")
        viewModel.updateRoutingNumber("021000021")
        assertEquals("John", viewModel.state.value.recipient.firstName)
        assertEquals(setOf<ACHRecipientField>(), viewModel.state.value.errorFields)
        assertTrue(viewModel.state.value.isButtonEnabled)

        // An account number equal to the routing number is refused, and accepted again once changed.
        viewModel.saveAccountDetails("021000021", ACHRecipientField.BANK_ACCOUNT_NUMBER)
        // The comparison runs in verifyDuplicateValues after the value is saved. Its result is
        // read from errorFieldsWithExceptions, keyed by field.
        viewModel.verifyDuplicateValues()
        assertTrue(viewModel.state.value.errorFieldsWithExceptions[ACHRecipientField.BANK_ACCOUNT_NUMBER] is AccountRoutingNumberMatchException)
        viewModel.saveAccountDetails("123456789", ACHRecipientField.BANK_ACCOUNT_NUMBER)
        viewModel.verifyDuplicateValues()
        // After the account number is changed to a different value, the entry for that field is
        // gone (null), not left stale.
        assertNull(viewModel.state.value.errorFieldsWithExceptions[ACHRecipientField.BANK_ACCOUNT_NUMBER])
    }
}
