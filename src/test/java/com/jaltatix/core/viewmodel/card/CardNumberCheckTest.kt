/*
 * Checks that manual card activation accepts only the last four digits together with an expiry,
 * and then calls activateCardFlow once. calls records each API method with its arguments, so the
 * test can show that a rejected number never reaches the API.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.ActivateCardResponse
import com.jaltatix.api.client.model.ActivateCardResponseData
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardNumberCheckTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private val viewModel = CardActivationManualInputViewModel(
        fakeApiService(calls) { if (it == "activateCardFlow") flowOf(ActivateCardResponse(RequestStatus.SUCCESS, "", ActivateCardResponseData("ting", 0))) else null },
        ContentfulClient("space", "token", false, "master", "tag"),
        testPreferences(),
        dispatchers = InlineDispatchers,
    )

    @Test
    fun onlyTheFourLastDigitsWithAValidExpiryActivateTheCard() {
        // A full sixteen-digit number is rejected with CardValidationError, and the cardNo field
        // flag stays false.
        viewModel.validateAndSaveCardInfo("4111111111111111", "12/40")
        assertEquals(CardActivationManualInputEvent.CardValidationError, runBlocking { viewModel.events.first() })
        assertFalse(viewModel.state.value.cardFields.cardNo)
        // The rejected number made no API call.
        assertTrue(calls.isEmpty())

        viewModel.validateAndSaveCardInfo("1111", "12/40")
        // The expiry "12/40" is sent as month 12 and year 2040, after the four digits, with null
        // as the last argument.
        assertEquals("activateCardFlow" to listOf("1111", 12, 2040, null), calls.single())
        assertTrue(viewModel.state.value.cardFields.isComplete)
        assertTrue(viewModel.state.value.isButtonEnabled)
        // After a successful activation, the state marks the fields complete, enables the button
        // and asks for the PIN screen.
        assertTrue(viewModel.state.value.showCardPinActivity)
    }
}
