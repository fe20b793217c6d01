/*
 * Checks two view models. The receive-money view model shows an auto-managed email when the
 * contact list has one and lists the other methods. When the list has no methods, it calls the
 * setup request. The add-contact view model checks emails and, for phones, the Canadian area codes
 * held in the preferences' Android configs. Both view models get a fake API, and the first also
 * gets the clipboard service from Robolectric's application context.
 */
package com.jaltatix.core.viewmodel.receivemoney

import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.jaltatix.api.client.model.Configs
import com.jaltatix.api.client.model.Maintenance
import com.jaltatix.api.client.model.receivemoney.ReceiveMoneyData
import com.jaltatix.api.client.model.receivemoney.ReceiveMoneyResponse
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceiveMoneyRulesTest {

    /**
     * Builds a view model whose fake answers getContactMethods with the given methods and accepts
     * setupReceiveMoneyMethod; the fake is returned too, so its calls can be checked.
     */
    private fun receiveMoney(vararg methods: ReceiveMoneyData): Pair<FakeApi, ReceiveMoneyViewModel> {
        val fake = FakeApi(
            mapOf(
                "getContactMethods" to { _ -> flowOf(ReceiveMoneyResponse(data = methods.toList())) },
                "setupReceiveMoneyMethod" to { _ -> flowOf(Unit) },
            )
        )
        val context = ApplicationProvider.getApplicationContext<Context>()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return fake to ReceiveMoneyViewModel(fake.api, InlineDispatchers, clipboard, FeatureFlagService(testPreferences()))
    }

    @Test
    fun managedEmailIsShownAndOtherMethodsListedElseTheManagedEmailIsSetUp() {
        // One auto-managed email and one plain phone method, both belonging to user u1.
        val (fake, viewModel) = receiveMoney(
            ReceiveMoneyData(aliasTing = "a1", userTing = "u1", email = "u1@receive.example", autoManaged = true),
            ReceiveMoneyData(aliasTing = "a2", userTing = "u1", mobileNumber = "4165550199", autoManaged = false),
        )
        viewModel.getJaltatixManagedEmail()
        // With an auto-managed email present, the view model sends DisplayManagedEmail and makes
        // no setup call.
        assertEquals(ReceiveMoneyViewEvent.DisplayManagedEmail, viewModel.events.next(1).single())
        assertEquals("u1@receive.example", viewModel.state.value.managedEmailAddress)
        // Only the non-managed phone method is listed; the managed email is not.
        assertEquals(listOf(OtherContactMethods("a2", "u1", "", "4165550199")), viewModel.state.value.nonManagedContacts)
        assertEquals(listOf("getContactMethods"), fake.calls)

        // With no methods at all, the view model calls setupReceiveMoneyMethod after the lookup
        // and reports JaltatixManagedEmailSuccess.
        val (fresh, noManaged) = receiveMoney()
        noManaged.getJaltatixManagedEmail()
        assertEquals(ReceiveMoneyViewEvent.JaltatixManagedEmailSuccess, noManaged.events.next(1).single())
        assertEquals(listOf("getContactMethods", "setupReceiveMoneyMethod"), fresh.calls)
    }

    @Test
    fun contactMethodChecksEmailsAndCanadianPhoneNumbers() {
        val preferences = testPreferences().apply {
            // In this test only 416 and 514 count as Canadian area codes.
            androidConfigs = Configs(Maintenance(canadian_area_codes = listOf("416", "514")))
        }
        val viewModel = AddContactMethodsViewModel(FakeApi(emptyMap()).api, InlineDispatchers, DataHelper(), preferences)
        // Emails are checked in this order of cases: empty, malformed, a restricted domain, and a
        // well-formed address that passes.
        assertEquals(ContactMethodFieldErrors.EMPTY_FIELD, viewModel.validateEmail(""))
        assertEquals(ContactMethodFieldErrors.INVALID_EMAIL, viewModel.validateEmail("sam@x"))
        assertEquals(ContactMethodFieldErrors.INVALID_EMAIL, viewModel.validateEmail("sam"))
        assertEquals(ContactMethodFieldErrors.RESTRICTED_EMAIL_DOMAIN, viewModel.validateEmail("sam@PAYOUTS.example"))
        assertEquals(ContactMethodFieldErrors.NO_ERROR, viewModel.validateEmail("sam@example.com"))

        // setupPhone reports its result as one ContactMethodErrors event, and the helper returns
        // the error of the single field in it.
        fun phoneError(phone: String): ContactMethodFieldErrors {
            viewModel.setupPhone(phone)
            val event = viewModel.events.next(1).single() as AddContactMethodsViewEvent.ContactMethodErrors
            return event.list.single().second
        }
        viewModel.updateSelection(SelectionType.PHONE.displayName)
        // Drops the event the selection change sends, so the next read gets the phone result.
        viewModel.events.next(1)
        assertEquals(ContactMethodFieldErrors.INVALID_PHONE, phoneError("1416555019"))
        // The number has a valid form, but 212 is not in the list, so the error is
        // NO_CANADIAN_AREA_CODE and the button stays off.
        assertEquals(ContactMethodFieldErrors.NO_CANADIAN_AREA_CODE, phoneError("(212) 555-0199"))
        assertEquals(false, viewModel.state.value.isButtonEnabled)
        // The number has a listed area code, so there is no error and the button turns on.
        assertEquals(ContactMethodFieldErrors.NO_ERROR, phoneError("(416) 555-0199"))
        assertEquals(true, viewModel.state.value.isButtonEnabled)
    }
}
