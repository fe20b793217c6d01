/*
 * Checks how the OCT transfer detail view model loads and shows a transaction. It fetches the
 * detail by the list entry's reference id. It combines the detail's amounts and card data with the
 * list entry's status and sign. If the fetch fails, it sends an error event and still shows the
 * list entry's fields.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.api.client.model.Transaction
import com.jaltatix.api.client.model.TransactionDetailResponseData
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OCTTransactionDetailRulesTest {

    /**
     * A pending outgoing entry. Its amount is negative, and the second test copies it with a
     * positive amount.
     */
    private val sent = Transaction(txnReferenceId = "ref-7", amount = -11.5, status = "pending", category = "OCT")

    @Test
    fun detailAddsFeeToAmountAndNamesTheCardWhileTheListEntryGivesStatusAndSign() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val viewModel = OCTTransactionDetailViewModel(
            fakeApiService(calls) {
                // Transfer 10 plus fee 1.5 gives the 11.5 total checked below.
                flowOf(TransactionDetailResponseData(cardNetwork = "Visa", last4 = "1234", transferAmount = 10.0, transferFee = 1.5))
            },
            InlineDispatchers,
        )

        viewModel.loadTransactionDetails(sent)

        // The detail request carries only the entry's reference id.
        assertEquals("getOCTTransferTransactionDetail" to listOf("ref-7"), calls.single())
        with(viewModel.state.value) {
            assertEquals(11.5, totalAmount, 0.0)
            assertEquals(1.5, fee, 0.0)
            // The recipient is the card network and the last four digits, joined by four dots.
            assertEquals("Visa •••• 1234", recipient)
            // The lowercase "pending" from the entry is shown capitalized.
            assertEquals("Pending", status)
            // A negative amount is not a reversal; the positive amount in the next test is.
            assertFalse(isReversal)
            assertFalse(showLoading)
        }
    }

    @Test
    fun failedDetailSendsTheErrorAndStillShowsTheListEntry() {
        val failure = IllegalStateException("down")
        val viewModel = OCTTransactionDetailViewModel(
            fakeApiService { flow<TransactionDetailResponseData> { throw failure } },
            InlineDispatchers,
        )

        viewModel.loadTransactionDetails(sent.copy(amount = 11.5))

        // The event carries the exact exception object that was thrown.
        assertSame(failure, (viewModel.events.next(1).single() as OCTTransactionDetailEvent.TransactionDetailError).exception)
        with(viewModel.state.value) {
            assertTrue(isReversal)
            assertEquals("OCT", category)
            // The detail fields keep their defaults of 0.0 and an empty recipient.
            assertEquals(0.0, totalAmount, 0.0)
            assertEquals("", recipient)
        }
    }
}
