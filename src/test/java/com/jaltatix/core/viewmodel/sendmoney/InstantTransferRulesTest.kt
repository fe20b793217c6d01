/*
 * Tests SendMoneyLyftInstantTransferViewModel with a FakeApi that returns one verified card with a
 * fee percentage of 0.02, two transfer limit entries, a fixed transfer reply, and a fraud check
 * that always fails. The kind of failure depends on the installation id passed as the fraud
 * check's first argument. InlineDispatchers lets each call finish before its single event is read.
 * The first test enters amounts against the balance, fee and limits, then sends; the second test
 * maps the fraud check failure to a logout or to the card edit screen.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.JaltatixConfig
import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.api.client.model.OCTGetAllCardData
import com.jaltatix.api.client.model.OCTGetAllCardResponse
import com.jaltatix.api.client.model.SendOCTCardTransferDataResponse
import com.jaltatix.api.client.model.SendOCTCardTransferResponse
import com.jaltatix.api.client.model.TransferLimitDetail
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.PrimaryCard
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.firebaseInstallationsWithId
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstantTransferRulesTest {

    /**
     * The recipient ting "card-9" is the one passed to the fraud check and expected back in the
     * edit event.
     */
    private val card = OCTCard(recipientCardTing = "card-9", lastFour = "4444", isVerified = true, bin = "555555")
    private val transfer = SendOCTCardTransferDataResponse(amount = 50.0, fee = 1.0, confirmationCode = "C-77")
    /**
     * The fraud check flow throws LoginRequiredException for the installation "install-1" and
     * IllegalStateException for any other; logout just returns Unit.
     */
    private val fake = FakeApi(
        mapOf(
            "listSendMoneyOCTCards" to { _ -> flowOf(OCTGetAllCardResponse(data = OCTGetAllCardData(JaltatixConfig(feePercentage = 0.02), listOf(card)))) },
            "getOCTTransferLimits" to { _ ->
                flowOf(listOf(TransferLimitDetail(86400L, 500.0, 300.0, newCard = 0), TransferLimitDetail(2592000L, 2000.0, 1000.0, newCard = 0)))
            },
            "sendMoneyOCTToCard" to { _ -> flowOf(SendOCTCardTransferResponse(data = transfer)) },
            "performOCTFraudCheck" to { args ->
                flow<Nothing> { throw if (args[0] == "install-1") LoginRequiredException() else IllegalStateException() }
            },
            "logout" to { _ -> Unit }
        )
    )

    /**
     * The installation id reaches the view model through firebaseInstallationsWithId, and a
     * primary card is stored in the preferences first.
     */
    private fun viewModel(installationId: String = "install-1") = SendMoneyLyftInstantTransferViewModel(
        fake.api, ContentfulClient("space", "token", false, "master", "tag"),
        testPreferences().apply { primaryCard = PrimaryCard("p", "proxy", Card.CardStatus.ACTIVE, null, last4 = "1111", bin = "411111") },
        firebaseInstallationsWithId(installationId), InlineDispatchers
    )

    @Test
    fun amountMustBeWithinLimitsAndBalanceLessFeeThenTheSendLeadsToSuccess() {
        val viewModel = viewModel()
        viewModel.listOctCards(selectFirstByDefault = true)
        viewModel.getOCTTransferLimits()
        // Cards and limits are loaded before the balance is set, so the fee percentage and limits
        // are in place for validation.
        viewModel.setCurrentAvailableBalance(101.0)

        // Each amount is validated on its own and produces exactly one event.
        fun errorFor(amount: String): Any {
            viewModel.updateAmount(amount)
            viewModel.validateAndGoToConfirmInstantTransfer()
            return viewModel.events.next(1).single()
        }
        fun amountError(error: InstantTransferAmountError) =
            SendMoneyLyftInstantTransferEvent.OnInstantTransferValidationError(error, null)
        // 0.50 is below the minimum set by the limits.
        assertEquals(amountError(InstantTransferAmountError.AMOUNT_BELOW_LIMITS_ERROR), errorFor("0.50"))
        // 100 plus its 2% fee is more than the balance of 101.
        assertEquals(amountError(InstantTransferAmountError.AMOUNT_ABOVE_AVAILABLE_BALANCE_ERROR), errorFor("$100"))
        // Raising the balance means only the limits can reject the next amount.
        viewModel.setCurrentAvailableBalance(5000.0)
        // One cent over the 300.0 in the first limit entry.
        assertEquals(amountError(InstantTransferAmountError.AMOUNT_ABOVE_LIMITS_ERROR), errorFor("300.01"))
        // 50 plus its 2% fee is 51, within both the balance and the limits, so the flow moves on
        // to confirmation.
        assertEquals(SendMoneyLyftInstantTransferEvent.OnGoToInstantTransferConfirmationScreen, errorFor("50"))

        viewModel.sendLyftInstantTransfer()
        assertEquals(SendMoneyLyftInstantTransferEvent.OnSendMoneyConfirmation(transfer), viewModel.events.next(1).single())
        // Loading is switched off again once the send completes.
        assertEquals(false, viewModel.state.value.showLoading)
    }

    @Test
    fun failedFraudCheckLogsOutWhenLoginIsRequiredElseOpensTheCardToEdit() {
        val loggedOut = viewModel("install-1")
        loggedOut.performOCTFraudCheck("card-9")
        // LoginRequiredException turns into a logout.
        assertEquals(SendMoneyLyftInstantTransferEvent.Logout, loggedOut.events.next(1).single())

        val other = viewModel("install-2")
        other.performOCTFraudCheck("card-9")
        // Any other failure opens the edit screen for the card that was checked.
        assertEquals(SendMoneyLyftInstantTransferEvent.GoToEditOCTCardScreen("card-9"), other.events.next(1).single())
    }
}
