package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.api.client.model.Balances
import com.jaltatix.api.client.model.ETransferInfo
import com.jaltatix.api.client.model.ETransferInfoData
import com.jaltatix.api.client.model.ETransferInfoResponse
import com.jaltatix.api.client.model.GetBalanceResponse
import com.jaltatix.api.client.model.GetBalanceResponseData
import com.jaltatix.api.client.model.Limit
import com.jaltatix.api.client.model.GetACHRecipientsResponse
import com.jaltatix.api.client.model.GetACHRecipientsResponseData
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendTransferRulesTest {

    @Test
    fun someoneElseListsOnlyOtherPeopleAndSearchesTheirShownNames() {
        val sam = ACHRecipient(ting = "r1", firstName = "Sam", lastName = "Lee")
        val kim = ACHRecipient(ting = "r2", firstName = "Kim", lastName = "Roy", nickname = "Landlord")
        val own = ACHRecipient(ting = "r3", firstName = "Alex", lastName = "Driver", ownAccount = true)
        val recipients = GetACHRecipientsResponse(RequestStatus.SUCCESS, "ok", GetACHRecipientsResponseData(arrayOf(sam, kim, own)))
        val viewModel = SendMoneyToSomeoneElseViewModel(
            FakeApi(mapOf("listSendMoneyRecipientsFlow" to { _ -> flowOf(recipients) })).api, InlineDispatchers
        )
        viewModel.loadRecipients()
        assertEquals(listOf(sam, kim), viewModel.state.value.achRecipientList)

        viewModel.searchRecipient("land")
        assertEquals(listOf(kim), viewModel.state.value.searchResults)
        viewModel.searchRecipient("lee")
        assertEquals(listOf(sam), viewModel.state.value.searchResults)
        // A blank query keeps the earlier results.
        viewModel.searchRecipient(" ")
        assertEquals(listOf(sam), viewModel.state.value.searchResults)
    }

    @Test
    fun interacAmountIsCheckedAgainstBalanceMinimumAndLimitsAndTheMessageItsLengthAndCharacters() {
        val limits = listOf(Limit(available = 90.0, limitPeriod = 86400), Limit(available = 80.0, limitPeriod = 2592000))
        val viewModel = SendInteracTransferViewModel(
            FakeApi(
                mapOf(
                    "getBalancesFlow" to { _ -> flowOf(GetBalanceResponse(data = GetBalanceResponseData(Balances(card = 100.0)))) },
                    "getETransferInfoFlow" to { _ ->
                        flowOf(ETransferInfoResponse(RequestStatus.SUCCESS, "ok", ETransferInfoData(ETransferInfo(limits = limits))))
                    },
                )
            ).api, InlineDispatchers
        )
        viewModel.getBalanceDetails()
        viewModel.getETransferDetails("e1")

        fun errors(change: () -> Unit): Pair<AmountError, MessageError> {
            change()
            val (amount, message) = viewModel.events.next(2)
            return (amount as SendInteracTransferEvent.SendInteracTransferAmountError).amountError to
                (message as SendInteracTransferEvent.SendInteracTransferMessageError).messageError
        }
        assertEquals(AmountError.AMOUNT_OVER_BALANCE, errors { viewModel.setAmount(150.0) }.first)
        assertEquals(AmountError.AMOUNT_BELOW_LIMIT, errors { viewModel.setAmount(0.5) }.first)
        assertEquals(AmountError.AMOUNT_OVER_DAILY_LIMIT, errors { viewModel.setAmount(95.0) }.first)
        assertEquals(AmountError.AMOUNT_OVER_MONTHLY_LIMIT, errors { viewModel.setAmount(85.0) }.first)
        assertEquals(MessageError.SPECIAL_CHARACTERS_NOT_ALLOWED, errors { viewModel.setMessage("Rent <3") }.second)
        assertEquals(MessageError.MESSAGE_OVER_LIMIT, errors { viewModel.setMessage("a".repeat(257)) }.second)
        assertEquals(AmountError.NO_ERROR, errors { viewModel.setAmount(20.0) }.first)
        // The message is still too long.
        assertEquals(false, viewModel.state.value.isEnabled)
        assertEquals(MessageError.NO_ERROR, errors { viewModel.setMessage("Loyer d\u00e9cembre") }.second)
        assertEquals(true, viewModel.state.value.isEnabled)
    }
}
