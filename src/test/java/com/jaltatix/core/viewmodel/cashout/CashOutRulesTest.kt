/*
 * Walks the cash-out view model from a missing payment method to a confirmed amount. A FakeApi
 * maps call names to answers, and its calls list records the names in call order. The session
 * manager is built on the test preferences and a Crashlytics object made without a constructor,
 * and the view model shares those preferences. Amount checks run in a fixed order: first the local
 * balance, then the server rule answered by validateCashOutFlow, then confirmation.
 */
package com.jaltatix.core.viewmodel.cashout

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.FeeData
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.PaymentMethod
import com.jaltatix.api.client.model.PaymentMethodFeeResponse
import com.jaltatix.api.client.model.PaymentMethodType
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.UserPaymentMethodData
import com.jaltatix.api.client.model.UserPaymentMethodResponse
import com.jaltatix.core.model.CashOutRuleValidationException
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CashOutRulesTest {

    @Test
    fun cashOutNeedsAPaymentMethodThenAnAmountWithinTheBalanceAndTheServerRules() {
        val fake = FakeApi(
            mapOf(
                "getPrimaryPaymentMethodFlow" to { _ ->
                    flowOf(UserPaymentMethodResponse(data = UserPaymentMethodData(PaymentMethod(PaymentMethodType.EFT, accountNumber = "12345678"))))
                },
                "getPaymentMethodFeeFlow" to { _ -> flowOf(PaymentMethodFeeResponse(data = FeeData(1.5))) },
                "validateCashOutFlow" to { args ->
                    flow {
                        // The fake rule allows up to 200.00 and fails with a message above it;
                        // that message is expected to reach the amount error unchanged.
                        if (args[0] as Double > 200.0) throw CashOutRuleValidationException("Only 200.00 can be cashed out")
                        emit(GenericResponse(RequestStatus.SUCCESS, "ok"))
                    }
                },
            )
        )
        val preferences = testPreferences()
        // The session's calls to Crashlytics are not reached here.
        val crashlytics = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").run {
            isAccessible = true
            get(null).let { it.javaClass.getMethod("allocateInstance", Class::class.java).invoke(it, FirebaseCrashlytics::class.java) }
        } as FirebaseCrashlytics
        val session = SessionManager(ApplicationProvider.getApplicationContext(), Channel.LYFT, preferences, crashlytics, InlineDispatchers)
        val viewModel = CashOutViewModel(fake.api, session, preferences, InlineDispatchers)

        viewModel.validateCashOut()
        // Validating before any payment method is loaded marks the method as missing.
        assertEquals(true, viewModel.state.value.paymentMethodMissing)

        viewModel.getPrimaryPaymentMethod()
        assertEquals(false, viewModel.state.value.paymentMethodMissing)
        // The mask keeps the last three digits of "12345678".
        assertEquals("678", viewModel.state.value.maskedAccountNumber)
        assertEquals(1.5, viewModel.state.value.paymentMethodFee, 0.0)
        // Loading the primary method also loads its fee, in that order.
        assertEquals(listOf("getPrimaryPaymentMethodFlow", "getPaymentMethodFeeFlow"), fake.calls)

        viewModel.setCurrentAvailableBalance(300.0)
        // Each attempt sets the amount, validates it, and expects exactly one event.
        fun outcome(amount: Double): CashOutViewModelEvent {
            viewModel.setAmount(amount)
            viewModel.validateCashOut()
            return viewModel.events.next(1).single()
        }
        // 300.01 exceeds the balance of 300 by one cent.
        assertEquals(CashOutViewModelEvent.OnAmountError(AmountError.AMOUNT_EXCEEDS_AVAILABLE_BALANCE), outcome(300.01))
        assertEquals(
            CashOutViewModelEvent.OnAmountError(AmountError.AMOUNT_RULE_VALIDATION_ERROR("Only 200.00 can be cashed out")),
            outcome(250.0)
        )
        // 150 is within both the balance of 300 and the server limit of 200.
        assertEquals(CashOutViewModelEvent.GoToConfirmation, outcome(150.0))
    }
}
