/*
 * Checks the profile email and phone view models: each validates its input before any backend
 * call, and only a valid value triggers a code request and a code-requested event. Both tests
 * share the recorded calls list and one fake service. After submitting, each test idles the main
 * looper so the posted request and its event can finish before the assertions read them.
 */
package com.jaltatix.core.viewmodel.settings

import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The profile's email and phone checks: only a valid value asks the backend for a code. */
@RunWith(RobolectricTestRunner::class)
class ProfileContactRulesTest {
    /**
     * Records each fake API call as its method name and argument list. JUnit makes a new instance
     * for each test, so every test starts with an empty list.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Every call made through this fake gets the same success response, so a test can only tell
     * valid input from invalid by whether a call was recorded.
     */
    private val api = fakeApiService(calls) { flowOf(GenericResponse(RequestStatus.SUCCESS, "sent")) }

    @Test
    fun anInvalidEmailIsMarkedAndAValidOneGetsACode() {
        val viewModel = ProfileEmailViewModel(api, EmailValidator(), testPreferences(), InlineDispatchers)
        // The value has no dot after the domain, so the validator rejects it.
        viewModel.updateEmail("alex@example")
        viewModel.validateAndSubmit()
        // The flag is set even though validation failed, and no request is sent.
        assertTrue(viewModel.state.value.isSubmitted)
        assertTrue(calls.isEmpty())

        viewModel.updateEmail("alex@example.com")
        // Editing the email clears the submitted flag from the failed attempt.
        assertFalse(viewModel.state.value.isSubmitted)
        viewModel.validateAndSubmit()
        ShadowLooper.idleMainLooper()
        // The code request carries the email first and then the fixed purpose string.
        assertEquals(listOf("alex@example.com", "update_email"), calls.single().second)
        assertEquals(ProfileEmailEvent.OnTwoFactorCodeRequested("alex@example.com"), viewModel.events.next(1).single())
    }

    @Test
    fun aPhoneNumberNeedsTenDigitsNotStartingWithZeroOrOne() {
        val viewModel = ProfilePhoneViewModel(api, testPreferences(), DataHelper(), InlineDispatchers)
        // A blank number leaves the button disabled; the two wrong numbers below enable it, so the
        // error only appears on submit.
        viewModel.setButtonEnabled("")
        assertFalse(viewModel.state.value.isButtonEnabled)
        // The first value has nine digits and the second has ten digits but starts with 1. Both
        // fail the rule in the test's name.
        for (wrong in listOf("555 123 456", "155 512 3456")) {
            viewModel.setButtonEnabled(wrong)
            assertTrue(viewModel.state.value.isButtonEnabled)
            viewModel.validateAndSubmit("+1")
            assertTrue(wrong, viewModel.state.value.hasError)
        }
        assertTrue(calls.isEmpty())

        // Setting a new number clears the earlier error.
        viewModel.updatePhoneNumber("(555) 123-4567")
        assertFalse(viewModel.state.value.hasError)
        viewModel.validateAndSubmit("+1")
        ShadowLooper.idleMainLooper()
        assertFalse(viewModel.state.value.hasError)
        // The country code is joined to the digits with the punctuation removed: "+1" and "(555)
        // 123-4567" give "+15551234567".
        assertEquals("+15551234567", calls.single().second[0].toString())
        assertEquals(ProfilePhoneEvent.TwoFactorCodeRequested("+15551234567"), viewModel.events.next(1).single())
    }
}
