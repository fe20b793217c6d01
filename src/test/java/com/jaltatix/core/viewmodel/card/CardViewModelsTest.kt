/*
 * Checks the card view models by driving them through a fake API service with inline dispatchers,
 * then reading their state and events. Each fake answers by call name, and the tests compare the
 * recorded calls as name-and-arguments pairs in call order. The activation test chains a link call
 * into an activation call that uses the id returned by the link. The other tests cover pin and
 * code input rules, reactivation with its three outcomes, the replace-card message chosen from
 * intent extras, and the web link request.
 */
package com.jaltatix.core.viewmodel.card

import android.content.Intent
import com.jaltatix.api.client.model.ActivateCardResponse
import com.jaltatix.api.client.model.ActivateCardResponseData
import com.jaltatix.api.client.model.CardWebViewType
import com.jaltatix.api.client.model.LinkCardResponseData
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.WebViewUrlData
import com.jaltatix.api.client.model.WebViewUrlResponse
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.model.WrongCardDetailsToActivateException
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardViewModelsTest {

    /**
     * Shared by the tests that pass it to the fake. Each entry pairs a call name with its argument
     * list, in call order. JUnit builds a new instance for each test, so every test starts with an
     * empty list.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val contentful = ContentfulClient("space", "token", false, "master", "tag")
    /**
     * A successful activation answer, reused by the activation and reactivation tests.
     */
    private val activated = ActivateCardResponse(RequestStatus.SUCCESS, "", ActivateCardResponseData("t1", 0))

    @Test
    fun aScannedProxyIsLinkedThenItsCardActivated() {
        // Answers only the two names this test uses; any other name gets null.
        val api = fakeApiService(calls) {
            when (it) {
                "linkCardFlow" -> flowOf(LinkCardResponseData(ting = "t1"))
                "activateCardFlow" -> flowOf(activated)
                else -> null
            }
        }
        val viewModel = CardActivationViewModel(api, contentful, testPreferences(), InlineDispatchers)
        viewModel.linkAndActivateCardUsingProxy("proxy")
        // The link call receives the scanned proxy and the activation call receives "t1", the id
        // from the link response, so activation has to wait for the link result.
        assertEquals(listOf("linkCardFlow" to listOf("proxy"), "activateCardFlow" to listOf("t1")), calls)
        assertTrue(viewModel.state.value.isCardActivated)
        assertFalse(viewModel.state.value.showLoading)
    }

    @Test
    fun pinsMustMatchAndTheActivationCodeHasSixCharacters() {
        val viewModel = CardActivationViewModel(fakeApiService(), contentful, testPreferences(), InlineDispatchers)
        viewModel.setCardPin("1234")
        viewModel.setConfirmCardPin("1235")
        assertFalse(viewModel.state.value.isButtonEnabled)
        viewModel.setConfirmCardPin("1234")
        assertTrue(viewModel.state.value.isButtonEnabled)
        // Only the mismatched confirmation produced an event; the matching one adds none, so
        // exactly one event is expected.
        assertEquals(listOf(CreateCardPinDontMatch), viewModel.events.next(1))

        // Five characters is one short of the six needed for a valid code.
        viewModel.setActivationCode("12345")
        assertFalse(viewModel.state.value.isActivationCodeValid)
        viewModel.setActivationCode("123456")
        assertTrue(viewModel.state.value.isActivationCodeValid)
    }

    @Test
    fun reactivationReadsTheExpiryAndWrongDetailsMarkTheForm() {
        // A var, so later steps can swap the fake's answer without building a new view model.
        var answer = flowOf(activated)
        val viewModel = ReactivatePhysicalCardViewModel(fakeApiService(calls) { answer }, dispatchers = InlineDispatchers)
        viewModel.updateInputFormField(ReactivatePhysicalCardInputForm.LAST_4_DIGITS, "4321")
        viewModel.updateInputFormField(ReactivatePhysicalCardInputForm.EXPIRY_DATE, "07/27")
        viewModel.reactivateCard()
        // "07/27" is split into month 7 and the four-digit year 2027 before the call, and the last
        // argument is null.
        assertEquals("activateCardFlow" to listOf("4321", 7, 2027, null), calls.single())
        assertEquals(ReactivatePhysicalCardEvent.GoToReactivateCardSuccessScreen, viewModel.events.next(1).single())

        // A wrong-details failure marks the form instead of sending an event, while any other
        // failure sends the error screen event checked below.
        answer = flow { throw WrongCardDetailsToActivateException() }
        viewModel.reactivateCard()
        assertTrue(viewModel.state.value.hasInputError)
        answer = flow { throw IllegalStateException() }
        viewModel.reactivateCard()
        assertEquals(ReactivatePhysicalCardEvent.GoToReactivateCardErrorScreen, viewModel.events.next(1).single())

        // Three digits fail the last-four check on validation alone, with no request made.
        viewModel.updateInputFormField(ReactivatePhysicalCardInputForm.LAST_4_DIGITS, "432")
        viewModel.validateInputValues()
        assertTrue(viewModel.state.value.hasInputError)
    }

    @Test
    fun theReplaceInfoMessageFollowsTheCardFlags() = runBlocking {
        val viewModel = ReplaceYourCardInfoViewModel(InlineDispatchers)
        // With only the virtual flag set, the virtual-card message is sent.
        viewModel.updateFromIntent(Intent().putExtra(ReplaceYourCardInfoViewModel.IS_VIRTUAL, true))
        assertEquals(ReplaceYourCardInfoEvent.ShowVirtualCardBodyMessage, viewModel.events.next(1).single())
        // With dormancy and expiry also set, the physical-card message is expected even though the
        // card is still flagged virtual.
        viewModel.updateFromIntent(
            Intent().putExtra(ReplaceYourCardInfoViewModel.IS_VIRTUAL, true)
                .putExtra(ReplaceYourCardInfoViewModel.IS_CLOSED_FOR_DORMANCY, true)
                .putExtra(ReplaceYourCardInfoViewModel.IS_EXPIRED, true)
        )
        assertEquals(ReplaceYourCardInfoEvent.ShowPhysicalCardBodyMessage, viewModel.events.next(1).single())
    }

    @Test
    fun theCardWebLinkOpensForTheGivenCard() {
        val type = CardWebViewType("set_pin")
        val api = fakeApiService(calls) { flowOf(WebViewUrlResponse(data = WebViewUrlData("https://card.test/pin"))) }
        val viewModel = CardWebViewModel(api, contentful, testPreferences(), InlineDispatchers)
        viewModel.getWebViewUrl(type, "t9")
        // The card id comes first in the arguments, then the web view type.
        assertEquals("getCardWebViewLinkFlow" to listOf("t9", type), calls.single())
        assertEquals(CardWebViewEvent.LoadWebView("https://card.test/pin", type), viewModel.events.next(1).single())
    }
}
