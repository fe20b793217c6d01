/*
 * Covers several send-money and Interac view models. These are recipient listing and search,
 * amount checks for Interac, bank and OCT transfers, Interac recipient field rules, and the
 * trimming of an edited recipient. Each view model gets a FakeApi whose map ties ApiService method
 * names to lambdas that return flows, together with InlineDispatchers. Each test first calls the
 * view model's own loaders, then drives its setters. The results are read either from state.value
 * or from events taken with next(n) or first.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.api.client.model.Balances
import com.jaltatix.api.client.model.ETransferInfo
import com.jaltatix.api.client.model.ETransferInfoData
import com.jaltatix.api.client.model.ETransferInfoResponse
import com.jaltatix.api.client.model.ETransferRecipientInfoResponse
import com.jaltatix.api.client.model.ETransferRecipientListData
import com.jaltatix.api.client.model.ETransferRecipientListResponse
import com.jaltatix.api.client.model.GetBalanceResponse
import com.jaltatix.api.client.model.GetAchTransferInfoData
import com.jaltatix.api.client.model.GetAchTransferInfoResponse
import com.jaltatix.api.client.model.GetBalanceResponseData
import com.jaltatix.api.client.model.Daily
import com.jaltatix.api.client.model.Limits
import com.jaltatix.api.client.model.MoneyTransferRecipientDataItem
import com.jaltatix.api.client.model.MoneyTransferRecipientsResponseData
import com.jaltatix.api.client.model.Monthly
import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.api.client.model.Limit
import com.jaltatix.api.client.model.GetACHRecipientsResponse
import com.jaltatix.api.client.model.GetACHRecipientsResponseData
import com.jaltatix.api.client.model.RecipientsItem
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
        // The only recipient marked ownAccount, so the "someone else" list is expected to leave it
        // out.
        val own = ACHRecipient(ting = "r3", firstName = "Alex", lastName = "Driver", ownAccount = true)
        val recipients = GetACHRecipientsResponse(RequestStatus.SUCCESS, "ok", GetACHRecipientsResponseData(arrayOf(sam, kim, own)))
        val viewModel = SendMoneyToSomeoneElseViewModel(
            FakeApi(mapOf("listSendMoneyRecipientsFlow" to { _ -> flowOf(recipients) })).api, InlineDispatchers
        )
        // The loaded list keeps the API order minus the own-account entry.
        viewModel.loadRecipients()
        assertEquals(listOf(sam, kim), viewModel.state.value.achRecipientList)

        // "land" matches only Kim's nickname "Landlord", and "lee" matches Sam's last name "Lee".
        // So both fields are searched, and the lowercase queries still match the capitalized
        // names.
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
        // Daily and monthly limits, with periods of 86400 and 2592000 seconds, that is one day and
        // thirty days. 90 is available for the day and 80 for the month, against a card balance of
        // 100 and a fee of 21.
        val limits = listOf(Limit(available = 90.0, limitPeriod = 86400), Limit(available = 80.0, limitPeriod = 2592000))
        val viewModel = SendInteracTransferViewModel(
            FakeApi(
                mapOf(
                    "getBalancesFlow" to { _ -> flowOf(GetBalanceResponse(data = GetBalanceResponseData(Balances(card = 100.0)))) },
                    "getETransferInfoFlow" to { _ ->
                        flowOf(ETransferInfoResponse(RequestStatus.SUCCESS, "ok", ETransferInfoData(ETransferInfo(fee = 21.0, limits = limits))))
                    },
                )
            ).api, InlineDispatchers
        )
        // Balance and transfer info are loaded before any amount is set, so every check below sees
        // balance 100, fee 21 and these limits.
        viewModel.getBalanceDetails()
        viewModel.getETransferDetails("e1")

        // Each setter is expected to emit exactly two events, the amount error and then the
        // message error. next(2) takes both, and the casts fail if their order or types differ.
        fun errors(change: () -> Unit): Pair<AmountError, MessageError> {
            change()
            val (amount, message) = viewModel.events.next(2)
            return (amount as SendInteracTransferEvent.SendInteracTransferAmountError).amountError to
                (message as SendInteracTransferEvent.SendInteracTransferMessageError).messageError
        }
        // 150 exceeds the balance of 100.
        assertEquals(AmountError.AMOUNT_OVER_BALANCE, errors { viewModel.setAmount(150.0) }.first)
        assertEquals(AmountError.AMOUNT_BELOW_LIMIT, errors { viewModel.setAmount(0.5) }.first)
        // 95 is within the balance but over the daily 90.
        assertEquals(AmountError.AMOUNT_OVER_DAILY_LIMIT, errors { viewModel.setAmount(95.0) }.first)
        // 85 passes the daily 90 but exceeds the monthly 80.
        assertEquals(AmountError.AMOUNT_OVER_MONTHLY_LIMIT, errors { viewModel.setAmount(85.0) }.first)
        // 79.5 is under both limits, but 79.5 plus the 21 fee is 100.5, above both the balance of
        // 100 and the daily 90. The expected error is AMOUNT_OVER_LIMIT_FEE.
        assertEquals(AmountError.AMOUNT_OVER_LIMIT_FEE, errors { viewModel.setAmount(79.5) }.first)
        // The "<" in the message is refused as a special character.
        assertEquals(MessageError.SPECIAL_CHARACTERS_NOT_ALLOWED, errors { viewModel.setMessage("Rent <3") }.second)
        assertEquals(MessageError.MESSAGE_OVER_LIMIT, errors { viewModel.setMessage("a".repeat(257)) }.second)
        // 20 plus the 21 fee is 41, within the balance and both limits, so the amount is accepted.
        assertEquals(AmountError.NO_ERROR, errors { viewModel.setAmount(20.0) }.first)
        // The message is still too long.
        assertEquals(false, viewModel.state.value.isEnabled)
        // A message with an accented letter is accepted. With both amount and message valid, the
        // transfer becomes enabled.
        assertEquals(MessageError.NO_ERROR, errors { viewModel.setMessage("Loyer d\u00e9cembre") }.second)
        assertEquals(true, viewModel.state.value.isEnabled)
    }

    @Test
    fun bankTransferAmountIsCheckedAgainstBalanceMinimumAndDailyThenMonthlyLimits() {
        // The monthly remainder of 200 is lower than the daily 300, and the card balance is 1000.
        val limits = Limits(Daily(balance = 300.0), Monthly(balance = 200.0))
        val api = FakeApi(
            mapOf(
                "getBalancesFlow" to { _ -> flowOf(GetBalanceResponse(data = GetBalanceResponseData(Balances(card = 1000.0)))) },
                "getSendMoneyTransferInfoFlow" to { _ -> flowOf(GetAchTransferInfoResponse(data = GetAchTransferInfoData(limits = limits))) },
                "listSendMoneyTransferRecipientsFlow" to { _ ->
                    flowOf(MoneyTransferRecipientsResponseData(listOf(MoneyTransferRecipientDataItem(recipientTing = "t1"))))
                },
            )
        ).api
        val viewModel = SendBankTransferViewModel(api, testPreferences(), InlineDispatchers)
        // Both properties are accessed only for the effect of the access, which the test relies on
        // to load the balance and limits before any amount is set.
        viewModel.balanceDetails
        viewModel.sendMoneyTransferInfo

        // Each setAmount is expected to emit exactly one event, the amount error.
        fun error(amount: Double): AmountError {
            viewModel.setAmount(amount)
            return (viewModel.events.next(1).single() as SendBankTransferEvent.SendBankTransferAmountError).amountError
        }
        assertEquals(AmountError.AMOUNT_OVER_BALANCE, error(1500.0))
        assertEquals(AmountError.AMOUNT_BELOW_LIMIT, error(0.5))
        // 400 exceeds both the daily 300 and the monthly 200, yet the daily error is reported, so
        // the daily limit is checked first.
        assertEquals(AmountError.AMOUNT_OVER_DAILY_LIMIT, error(400.0))
        // 250 passes the daily 300 but exceeds the monthly 200.
        assertEquals(AmountError.AMOUNT_OVER_MONTHLY_LIMIT, error(250.0))
        // A valid amount still needs a recipient.
        assertEquals(AmountError.NO_ERROR, error(100.0))
        assertEquals(false, viewModel.state.value.transferButtonEnabled)
        // "t1" is the only recipient the FakeApi lists. Selecting it is what enables the transfer
        // button.
        viewModel.getSendMoneyTransferRecipient("t1")
        assertEquals(true, viewModel.state.value.transferButtonEnabled)
    }

    @Test
    fun octAmountMustBeFromOneToTheBalanceAndCoverTheFeeBeforeConfirming() {
        val card = OCTCard(recipientCardTing = "c1", lastFour = "4444")
        val viewModel = SendMoneyOCTViewModel(FakeApi(emptyMap()).api, ContentfulClient("space", "token", false, "master", "tag"), InlineDispatchers)
        // The OCT setup is a balance of 100 and a 2.5 percent fee.
        viewModel.setCurrentAvailableBalance(100.0)
        viewModel.setFeePercentage(2.5)
        viewModel.setOCTCard(card)

        // Skips the OnAmountError(false, null) events that clear the amount error, and waits up to
        // two seconds for the next meaningful event.
        fun nextOtherThanAmountCleared(): SendMoneyOCTEvent = runBlocking {
            withTimeout(2_000) { viewModel.events.first { it != SendMoneyOCTEvent.OnAmountError(false, null) } }
        }
        // The leading "$" is accepted in the input. 150 exceeds the balance, and the error carries
        // that balance of 100.
        viewModel.updateAmount("$150")
        assertEquals(SendMoneyOCTEvent.OnInsufficientAvailableFundsError(100.0), nextOtherThanAmountCleared())
        // 0.50 is below the minimum transfer of one.
        viewModel.updateAmount("0.50")
        assertEquals(SendMoneyOCTEvent.OnMinimunTransferAmountError, nextOtherThanAmountCleared())
        assertEquals(false, viewModel.state.value.isSaveButtonEnabled)

        // 99 is within the balance, but not with its 2.475 fee.
        viewModel.updateAmount("99")
        // The save button only needs an amount within the balance. The fee is checked when save is
        // pressed.
        assertEquals(true, viewModel.state.value.isSaveButtonEnabled)
        viewModel.onSaveButtonPressed()
        assertEquals(SendMoneyOCTEvent.OnTransactionAmountFeeExceededError, nextOtherThanAmountCleared())
        viewModel.updateAmount("50")
        viewModel.onSaveButtonPressed()
        // At 2.5 percent the fee on 50 is 1.25, and 51.25 fits the balance. The confirmation sheet
        // gets the card and both sums formatted as dollars with two decimals.
        assertEquals(SendMoneyOCTEvent.ShowConfirmTransferDetailsBottomSheet(card, "$50.00", "$1.25"), nextOtherThanAmountCleared())
    }

    @Test
    fun interacRecipientNamesEmailsAndSecurityAnswersAreCheckedBeforeDone() {
        val viewModel = InteracRecipientViewModel(FakeApi(emptyMap()).api, InlineDispatchers)
        // Each setter is expected to emit one InteracRecipientFieldError. Its fields become a map
        // keyed by field.
        fun errorsAfter(change: () -> Unit): Map<InteracRecipientFields, InteracRecipientFieldErrors> {
            change()
            return (viewModel.events.next(1).single() as InteracRecipientViewModelEvent.InteracRecipientFieldError).fields.toMap()
        }
        fun firstNameError(name: String) = errorsAfter { viewModel.setFirstName(name) }.getValue(InteracRecipientFields.FIRST_NAME)
        // "Ana3!" has both a digit and a symbol and gets NUMBERS_NOT_ALLOWED, so digits are
        // reported before special characters.
        assertEquals(InteracRecipientFieldErrors.NUMBERS_NOT_ALLOWED, firstNameError("Ana3!"))
        assertEquals(InteracRecipientFieldErrors.INVALID_SPECIAL_CHARACTER, firstNameError("Ana!"))
        // Cyrillic letters are refused as a wrong language, while the accented Latin name at 354
        // passes.
        assertEquals(InteracRecipientFieldErrors.INVALID_LANGUAGE, firstNameError("\u0410\u043d\u043d\u0430"))
        // A 41-character first name is over the length limit.
        assertEquals(InteracRecipientFieldErrors.LIMIT_EXCEEDED, firstNameError("a".repeat(41)))
        assertEquals(InteracRecipientFieldErrors.NO_ERROR, firstNameError("Zo\u00e9"))

        // These calls only consume each setter's event, so the next read gets the event of its own
        // change.
        errorsAfter { viewModel.setLastName("Roy") }
        errorsAfter { viewModel.setEmail("zoe@example.com") }
        val mismatch = errorsAfter { viewModel.setConfirmEmail("zoe@example.org") }
        assertEquals(InteracRecipientFieldErrors.EMAILS_DO_NOT_MATCH, mismatch[InteracRecipientFields.CONFIRM_EMAIL])
        errorsAfter { viewModel.setConfirmEmail("zoe@example.com") }
        // With isForUPC = true, a question ending in "?" is refused for its character. The next
        // call uses the default flag.
        val question = errorsAfter { viewModel.setSecurityQuestion("Pet?", isForUPC = true) }
        assertEquals(InteracRecipientFieldErrors.SECURITY_QUESTION_INVALID_CHARACTER, question[InteracRecipientFields.SECURITY_QUESTION])
        errorsAfter { viewModel.setSecurityQuestion("First pet") }
        // A three-letter answer is refused, while the five-letter one at 367 is accepted and
        // activates Done.
        assertEquals(InteracRecipientFieldErrors.INVALID_FIELD,
            errorsAfter { viewModel.setSecurityAnswer("Rex") }[InteracRecipientFields.SECURITY_ANSWER])
        assertEquals(false, viewModel.state.value.isDoneActive)
        errorsAfter { viewModel.setSecurityAnswer("Rexie") }
        assertEquals(true, viewModel.state.value.isDoneActive)
        // A field's error message comes as a new state; the one shown before stays as it was.
        val shown = viewModel.state.value
        viewModel.setErrorMessage(InteracRecipientFields.EMAIL, "Enter a valid e-mail")
        assertEquals(mapOf(InteracRecipientFields.EMAIL to "Enter a valid e-mail"), viewModel.state.value.fieldsErrorMap)
        assertEquals(emptyMap<InteracRecipientFields, String>(), shown.fieldsErrorMap)
    }

    @Test
    fun anEditedInteracRecipientIsSentWithItsNamesAndSecurityFieldsTrimmed() {
        val sent = mutableListOf<Any?>()
        // Records the second argument of each updateETransferRecipientFlow call, which the test
        // reads as the RecipientsItem sent, and answers with success.
        val api = FakeApi(mapOf("updateETransferRecipientFlow" to { args -> sent += args[1]; flowOf(ETransferRecipientInfoResponse(RequestStatus.SUCCESS)) }))
        val viewModel = InteracRecipientViewModel(api.api, InlineDispatchers)
        viewModel.setFirstName(" Zoe ")
        viewModel.setLastName("Roy ")
        viewModel.setNickName(" Zo")
        viewModel.setSecurityQuestion(" First pet ")
        viewModel.setSecurityAnswer("Rexie ")
        // Each value set above had a leading or trailing space. The sent recipient is expected to
        // carry them all trimmed.
        viewModel.updateETransferRecipient("t1")
        val recipient = sent.single() as RecipientsItem
        assertEquals(listOf("Zoe", "Roy", "Zo", "First pet", "Rexie"),
            with(recipient) { listOf(first_name, last_name, nickname, securityQuestion, securityAnswer) })
    }

    @Test
    fun interacRecipientSearchesFilterTheWholeListEachTime() {
        val ana = RecipientsItem(ting = "t1", first_name = "Ana", last_name = "Lee")
        val kim = RecipientsItem(ting = "t2", first_name = "Kim", last_name = "Roy", nickname = "Landlord")
        val list = ETransferRecipientListResponse(RequestStatus.SUCCESS, "ok", ETransferRecipientListData(listOf(ana, kim)))
        val viewModel = InteracRecipientViewModel(FakeApi(mapOf("getETransferRecipientListFlow" to { _ -> flowOf(list) })).api, InlineDispatchers)
        viewModel.getETransferRecipientList()
        // Each search filters the full recipientList, not the previous results. "lee" finds Ana
        // after "land" had left only Kim, and the full list stays unchanged.
        viewModel.searchRecipient("land")
        assertEquals(listOf(kim), viewModel.state.value.queriedRecipients)
        viewModel.searchRecipient("lee")
        assertEquals(listOf(ana), viewModel.state.value.queriedRecipients)
        assertEquals(listOf(ana, kim), viewModel.state.value.recipientList)
    }
}
