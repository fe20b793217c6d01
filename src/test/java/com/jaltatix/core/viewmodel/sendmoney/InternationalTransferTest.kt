/*
 * Tests three send-money view models. WiseTransactionViewModel builds a transfer details address
 * from the link and the transaction's transfer id. SendMoneyInternationallyViewModel loads the
 * base link, joins the paths it is given onto it while keeping the base query first, and turns the
 * web page's JSON header messages into a fixed series of toolbar events. SendMoneyErrorViewModel
 * maps error codes to limit screens. A FakeApi answers only the link and transaction detail calls.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.TransactionDetailResponseData
import com.jaltatix.api.client.model.WiseWebViewLinkResponse
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InternationalTransferTest {

    /**
     * Shared by the first two tests; each view model uses only the calls it needs.
     */
    private val api = FakeApi(
        mapOf(
            "getWiseWebViewLinkFlow" to { _ -> flowOf(WiseWebViewLinkResponse(data = WiseWebViewLinkResponse.Data("https://w.example/app/?lang=en"))) },
            "getTransactionDetailsFlow" to { _ -> flowOf(TransactionDetailResponseData(transferId = 7L)) },
        )
    ).api

    @Test
    fun wiseTransferDetailsOpenAtTheTransferOfTheTransaction() {
        val viewModel = WiseTransactionViewModel(api, InlineDispatchers)
        viewModel.loadTransactionDetails("tx-1")
        // The path is extended under the base path, the base lang parameter stays first, and the
        // transfer id 7 from the details is added as transfer_id.
        assertEquals(
            WiseTransactionViewEvent.LoadUrl("https://w.example/app/m/transfer-details?lang=en&transfer_id=7"),
            viewModel.events.next(1).single()
        )
    }

    @Test
    fun internationalWebViewJoinsReturnedPathsAndFollowsTheHeaderMessages() {
        val viewModel = SendMoneyInternationallyViewModel(api, InlineDispatchers)
        viewModel.getWebViewUrl()
        // The first load emits the base link unchanged.
        assertEquals(SendMoneyInternationallyViewModelEvent.LoadWebViewURL("https://w.example/app/?lang=en"), viewModel.events.next(1).single())
        // The returned path joins the base path, and its amount parameter follows the base lang
        // parameter.
        viewModel.loadWebViewUrl("/quote?amount=50")
        assertEquals(
            SendMoneyInternationallyViewModelEvent.LoadWebViewURL("https://w.example/app/quote?lang=en&amount=50"),
            viewModel.events.next(1).single()
        )

        // One message produces seven events in a fixed order; fields absent from this message,
        // such as help, right text and header, come out as hidden.
        viewModel.parseConsoleLogResponse("""{"title":"Quote","back":"Back","backRoute":"/home","infoId":"help-9"}""")
        assertEquals(
            listOf(
                SendMoneyInternationallyViewModelEvent.SetBackButtonIcon("Back"),
                SendMoneyInternationallyViewModelEvent.SetTitleText("Quote"),
                SendMoneyInternationallyViewModelEvent.SetTitleVisibility(true),
                SendMoneyInternationallyViewModelEvent.SetHelpButtonVisibility(false),
                SendMoneyInternationallyViewModelEvent.SetToolbarRightTextVisibility(false),
                SendMoneyInternationallyViewModelEvent.SetToolbarHeaderVisibility(false),
                SendMoneyInternationallyViewModelEvent.ShowToastMessage(""),
            ),
            viewModel.events.next(7)
        )
        // The message's backRoute lets the web view go back to a route.
        assertEquals(true, viewModel.canWebViewGoBackRoute())
        // The message's content id wins over the one the screen passes.
        viewModel.loadWiseInfoScreen("default-help")
        assertEquals(SendMoneyInternationallyViewModelEvent.LoadWiseInfoScreen("help-9"), viewModel.events.next(1).single())
    }

    @Test
    fun sendMoneyErrorCodesOpenTheirLimitScreens() {
        val viewModel = SendMoneyErrorViewModel(InlineDispatchers)
        // Each code produces exactly one event.
        fun screenFor(code: Int): SendMoneyErrorEvent {
            viewModel.setErrorScreenByErrorCode(code)
            return viewModel.events.next(1).single()
        }
        assertEquals(SendMoneyErrorEvent.OnDailyTransferLimitReachedError, screenFor(3003))
        assertEquals(SendMoneyErrorEvent.OnMonthlyOCTCountLimitExceededError, screenFor(186002))
        assertEquals(SendMoneyErrorEvent.OnOCTTransferLimitExceededNewCardError, screenFor(186006))
        // A code with no mapping falls back to the unknown error screen.
        assertEquals(SendMoneyErrorEvent.OnUnknownError, screenFor(500))
    }
}
