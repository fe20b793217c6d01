package com.jaltatix.lyft

import android.app.Activity
import android.content.Intent
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.jaltatix.api.client.infrastructure.ApiClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jaltatix.core.widgets.UnitedStatesCode
import com.jaltatix.lyft.ui.billpay.BillPayeeAddActivity
import com.jaltatix.lyft.ui.billpay.BillPayeeEditActivity
import com.jaltatix.lyft.ui.billpay.BillPayeeSearchActivity
import com.jaltatix.lyft.ui.billpay.BillPayeeSelectActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentConfirmationActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentEditActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentListActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentOptionsActivity
import com.jaltatix.lyft.ui.billpay.BillPaymentSuccessActivity
import org.threeten.bp.LocalDate
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionEnrollmentActivity
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionEnrollmentSuccessActivity
import com.jaltatix.lyft.ui.compose.autocontribution.AutoContributionIntroScreen
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsBudgetCreationActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsDashboardActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsIntroductionActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsSuccessActivity
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsTransactionActivity
import com.jaltatix.lyft.ui.compose.autocontribution.AutoContributionSelectionActivity
import com.jaltatix.lyft.ui.savings.HighSavingsTransferFundsSuccess
import com.jaltatix.lyft.ui.savings.HighYieldEnrollmentSuccessActivity
import com.jaltatix.lyft.ui.savings.HighYieldTransactionMainActivity
import com.jaltatix.lyft.ui.savings.HighYieldTransferFundsActivity
import com.jaltatix.lyft.ui.savings.HighYieldSavingEnrollmentActivity
import com.jaltatix.lyft.ui.savings.HighYieldSavingsAnnouncementActivity
import com.jaltatix.lyft.ui.savings.SavingsListActivity
import com.jaltatix.lyft.ui.savings.SavingsMoneyTransferActivity
import com.jaltatix.lyft.ui.savings.SavingsTransferMoneyConfirmationActivity
import com.jaltatix.lyft.ui.sendmoney.ConfirmSendMoneyActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyConfirmationActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyOptionsActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyRecipientAddActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyRecipientSelectionActivity
import com.jaltatix.lyft.ui.sendmoney.oct.OCTCardOTPVerificationActivity
import com.jaltatix.lyft.ui.sendmoney.oct.SendMoneyOCTActivity
import com.jaltatix.lyft.ui.transaction.TransactionListActivity
import com.goodiebag.pinview.Pinview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The money journeys from the launcher: sign-in, the Move money tab or a home tile, the screens by clicks, at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoneyJourneysTest {

    @Before
    fun start() {
        Journey.start()
    }

    @After
    fun stop() = Journey.stop()

    private val user get() = Journey.backend.bank().session(ApiClient.defaultHeaders["x-bishop"]).user

    private fun balance(account: String = "card") = Journey.backend.bank().balance(user, account)

    /** Signs in and opens the Move money tab. */
    private fun moveMoney(): MenuActivity = Journey.signIn().also {
        // Sign-in starts home twice; the screens the tab starts come after.
        while (shadowOf(it).nextStartedActivity != null) Unit
        it.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_moneyTransferV2
        Journey.idle()
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        Journey.idle(700)
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        Journey.idle(700)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Clicks the view [id] of the dialog or sheet shown under [tag] on [activity]. */
    private fun clickIn(activity: FragmentActivity, tag: String, id: Int) {
        Journey.until("$tag to show") { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(id).performClick()
        Journey.idle(700)
    }

    private val SHEET = "LyftInfoBottomSheet"

    /** The view of the sheet [activity] shows, once it shows. */
    private fun sheet(activity: FragmentActivity): View {
        Journey.until("the sheet to show") { activity.supportFragmentManager.findFragmentByTag(SHEET)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag(SHEET)!!.requireView()
    }

    /** Hands what [child] (started for a result by [parent] with [request]) finished with back to [parent]. */
    private fun returnResult(parent: Activity, request: Intent, child: Activity) {
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        Journey.idle(700)
    }


    /** The Compose roots of [activity]'s windows (its screen and the sheets over it). */
    private fun composeRoots(activity: Activity): List<ViewRootForTest> {
        fun owners(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { owners(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun of(context: Context): Boolean = context === activity || context is ContextWrapper && of(context.baseContext)
        val windows = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.mapNotNull { g.getRootView(it) } }
        return (listOf(activity.window.decorView) + windows.filter { of(it.context) }).distinct().flatMap(::owners)
    }

    /** Runs the looper for [millis], laying Compose out as drawing would (Robolectric draws nothing). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun settle(activity: Activity, millis: Long = 1500) {
        repeat((millis / 100).toInt()) {
            Journey.idle(100)
            composeRoots(activity).forEach { it.measureAndLayoutForTest() }
        }
    }

    /** The Compose nodes of [activity]'s windows, as a user sees them. */
    private fun composeNodes(activity: Activity, merged: Boolean = true): List<SemanticsNode> =
        composeRoots(activity).flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }

    private fun SemanticsNode.label() = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.TestTag)))

    private fun composeTexts(activity: Activity) = composeNodes(activity).flatMap { it.label() }

    /** The Compose node that [found] gives, scrolling the lists down until one shows it. */
    private fun find(activity: Activity, what: String, found: () -> SemanticsNode?): SemanticsNode {
        repeat(8) {
            found()?.let { return it }
            composeNodes(activity).filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
            settle(activity, 300)
        }
        throw AssertionError("no $what in ${composeTexts(activity)}")
    }

    /** Taps the Compose node whose text, description or tag is [label]. */
    private fun tap(activity: Activity, label: String) {
        fun enabled(n: SemanticsNode) = SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config
        // A disabled field passes the tap to what holds it (a picker opening a list).
        val node = find(activity, "'$label' to tap") {
            composeNodes(activity).lastOrNull { label in it.label() && SemanticsActions.OnClick in it.config }
                ?.let { generateSequence(it) { n -> n.parent }.firstOrNull(::enabled) }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity)
    }

    /** Types [text] into the Compose text field hinted or tagged [label]. */
    private fun enter(activity: Activity, label: String, text: String) {
        fun field(n: SemanticsNode): SemanticsNode? = if (SemanticsActions.SetText in n.config) n else n.children.firstNotNullOfOrNull(::field)
        val node = find(activity, "field '$label'") {
            composeNodes(activity).firstOrNull { SemanticsActions.SetText in it.config && label in it.label() }
                ?: composeNodes(activity, merged = false).firstNotNullOfOrNull { if (label in it.label()) field(it) else null }
        }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle(activity, 700)
    }

    @Test
    fun sendMoneyByAchToANewRecipient() {
        val menu = moveMoney()
        click(menu, R.id.send_money)
        val options = Journey.follow(menu, SendMoneyOptionsActivity::class.java)
        click(options, R.id.sendBankTransfer)
        val send = Journey.follow(options, SendMoneyActivity::class.java)
        Journey.idle()
        click(send, R.id.view_send_money_recipient)
        val pickRequest = Journey.nextScreen(send)
        val pick = Journey.open<SendMoneyRecipientSelectionActivity>(pickRequest)
        Journey.idle()
        click(pick, R.id.view_select_ach_recipient_add)
        val addRequest = Journey.nextScreen(pick)
        val add = Journey.open<SendMoneyRecipientAddActivity>(addRequest)
        type(add, R.id.viewAddRecipientFirstName, "Dana")
        type(add, R.id.viewAddRecipientLastName, "Okafor")
        type(add, R.id.viewAddRecipientMobile, "5552228888")
        type(add, R.id.viewAddRecipientCardBankRoutingNumber, "026009593")
        type(add, R.id.viewAddRecipientCardBankName, "Harbor Credit Union")
        type(add, R.id.viewAddRecipientCardBankAccountNumber, "4400112233")
        type(add, R.id.viewAddRecipientCardBankAccountNumberConfirm, "4400112233")
        click(add, R.id.viewAddRecipientSaveButton)
        Journey.until("the recipient saved") { add.isFinishing }
        returnResult(pick, addRequest, add)
        returnResult(send, pickRequest, pick)
        assertEquals("Dana Okafor", text(send, R.id.sendMoneyRecipient))

        // More than the card holds: the screen refuses it and names the balance.
        type(send, R.id.view_send_money_amount, "200000")
        click(send, R.id.view_send_money_button)
        assertEquals("\$2,000.00", text(send, R.id.view_send_money_amount))
        assertEquals(send.getString(R.string.send_money_amount_above_available_balance_error), text(send, R.id.amountError))

        type(send, R.id.view_send_money_amount, "8525")
        click(send, R.id.view_send_money_button)
        val confirm = Journey.follow(send, ConfirmSendMoneyActivity::class.java)
        // The card is charged meanwhile: the stand-in refuses the send once; the screen stays, to try again.
        val bank = Journey.backend.bank()
        bank.spend(user, 1200.0, "Rent", "purchase")
        click(confirm, R.id.btnSend)
        assertFalse(confirm.isFinishing)
        bank.receive(user, 1200.0, "Rent refund", "refund")
        click(confirm, R.id.btnSend)
        Journey.follow(confirm, SendMoneyConfirmationActivity::class.java)
        assertEquals(1250.75 - 85.25, balance(), 0.001)
    }

    @Test
    fun instantTransferToAnAddedAndVerifiedCard() {
        val menu = moveMoney()
        // $300 and $95 went to the saved card today: a card added later still has its own $250 (they count for the day's $1,000).
        for (amount in listOf(300, 95)) Journey.post("/v6/oct/cards/o8201/transfers", """{"amount": $amount}""")
        val before = balance()
        click(menu, R.id.send_money)
        val options = Journey.follow(menu, SendMoneyOptionsActivity::class.java)
        // The stand-in's rate is a fraction of the amount.
        val rate = options.findViewById<View>(R.id.sendInstantTransfer).findViewById<TextView>(R.id.value)
        Journey.until("the rate") { rate.text.toString() == "Fee: 0.015 × amount" }
        click(options, R.id.sendInstantTransfer)
        val oct = Journey.follow(options, SendMoneyOCTActivity::class.java)
        settle(oct)
        // The card list offers "Add a card" once it is empty: the saved card is deleted first.
        tap(oct, "addCardBtn")
        tap(oct, "editBtn")
        tap(oct, oct.getString(R.string.action_delete))
        tap(oct, oct.getString(R.string.action_delete))
        assertTrue(Journey.backend.bank().list(user, "oct_cards").isEmpty)
        fun addCard() {
            tap(oct, "addCardBtn")
            enter(oct, oct.getString(R.string.send_money_add_oct_card_field_hint_nickname), "Work debit")
            enter(oct, oct.getString(R.string.send_money_add_oct_card_field_hint_card_number), "4111111111111111")
            enter(oct, oct.getString(R.string.send_money_add_oct_card_field_hint_expiration_date), "0929")
            enter(oct, oct.getString(R.string.send_money_add_oct_card_field_hint_street_address), "12 Harbor Way")
            enter(oct, oct.getString(R.string.send_money_add_oct_card_field_hint_city), "Oakland")
            tap(oct, oct.getString(R.string.send_money_add_oct_card_state_dropdown))
            tap(oct, "California")
            tap(oct, "Close sheet")
            enter(oct, oct.getString(R.string.send_money_add_oct_card_field_hint_zip_code), "94607")
            tap(oct, oct.getString(R.string.add_card))
        }
        // The form sends the name stored at sign-in (its name fields are read-only): once the account holder's name
        // has changed, the card can't be verified, and the screen leads back to the card list.
        user.addProperty("first_name", "Alexandra")
        addCard()
        assertTrue(oct.getString(R.string.could_not_verify_your_card) in composeTexts(oct))
        assertTrue(Journey.backend.bank().list(user, "oct_cards").isEmpty)
        tap(oct, "continueBtn")
        user.addProperty("first_name", "Alex")
        addCard()
        // The card is tokenised at the vault, linked, and checked with the code sent to the phone.
        val otpRequest = Journey.nextScreen(oct)
        val otp = Journey.open<OCTCardOTPVerificationActivity>(otpRequest)
        // The phone the sign-in stored.
        assertEquals("Enter the code we sent to 5551234567", text(otp, R.id.view_2fac_validation_subtitle))
        otp.findViewById<Pinview>(R.id.pinView).value = "000000"
        click(otp, R.id.view_2fac_validation_btn_next)
        assertTrue(otp.findViewById<View>(R.id.otpError).isShown)
        otp.findViewById<Pinview>(R.id.pinView).value = Journey.backend.bank().lastCode("5551234567")
        click(otp, R.id.view_2fac_validation_btn_next)
        returnResult(oct, otpRequest, otp)
        settle(oct)
        assertTrue(oct.getString(R.string.host_dialog_button_continue) in composeTexts(oct))
        assertTrue(composeTexts(oct).containsAll(listOf(oct.getString(R.string.your_card_is_under_review), oct.getString(R.string.review_usually_takes_2_days_to_complete))))
        val card = Journey.backend.bank().list(user, "oct_cards")[0].asJsonObject
        assertEquals("1111", card["last_four"].asString)
        assertTrue(card["is_verified"].asBoolean)

        // The review screen leads to the card list; the card is picked and the list closed.
        tap(oct, "continueBtn")
        tap(oct, "Work debit")
        tap(oct, "closeBtn")
        assertTrue("Instant transfers have a 1.5% fee (minimum \$0.50)." in composeTexts(oct))
        // The new card's limits sheet words its daily amount.
        tap(oct, oct.getString(R.string.view_transfer_limits))
        assertTrue(composeTexts(oct).containsAll(listOf("A new card can receive up to \$250 today.", "\$0.00 of \$250.00 used")))
        tap(oct, "gotItBtn")
        // More than the card account holds is refused on the screen.
        enter(oct, "amountField", "200000")
        tap(oct, "continueBtn")
        assertTrue(oct.getString(R.string.error_amount_amount_above_available_balance) in composeTexts(oct))
        // Under the minimum the fee is the stand-in's $0.50; back to the amount.
        enter(oct, "amountField", "1234")
        tap(oct, "continueBtn")
        assertTrue(composeTexts(oct).containsAll(listOf("\$0.50", "\$12.84")))
        tap(oct, "closeBtn")
        enter(oct, "amountField", "4000")
        tap(oct, "continueBtn")
        assertTrue(composeTexts(oct).containsAll(listOf("\$0.60", "\$40.60")))
        tap(oct, "continueBtn")
        // The receipt's rows come below the check mark, the heading and the banner: scrolled to.
        find(oct, "the recipient row") { composeNodes(oct).firstOrNull { "visa •••• 1111" in it.label() } }
        assertEquals(before - 40.60, balance(), 0.001)

        // Its row in the transactions list opens its own sheet: the total, the fee, the amount sent and the card.
        menu.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_dashboard
        Journey.idle()
        click(menu, R.id.container_checking_balance)
        val list = Journey.follow(menu, TransactionListActivity::class.java)
        Journey.idle(1500)
        Journey.click(list.findViewById(R.id.view_trx_list), "Instant transfer to card 1111")
        Journey.until("the transfer's details") { settle(list, 300); "-\$40.60" in composeTexts(list) }
        composeTexts(list).let { assertTrue(it.toString(), it.containsAll(listOf("-\$0.60", "-\$40.00"))) }
        find(list, "the card row") { composeNodes(list).firstOrNull { "visa •••• 1111" in it.label() } }

        // Each freshly opened screen checks the limit it fetched; the stand-in checks what went to the new card since.
        // Two screens confirm \$150 and \$110 before either sends: the second would take the card past its \$250, and is
        // refused with the limit's message (the screen's error, for its snackbar); nothing more goes out.
        fun confirmOnAFreshScreen(amount: String) = menu.let {
            it.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_moneyTransferV2
            Journey.idle()
            click(it, R.id.send_money)
            val next = Journey.follow(it, SendMoneyOptionsActivity::class.java)
            click(next, R.id.sendInstantTransfer)
            Journey.follow(next, SendMoneyOCTActivity::class.java).also { screen ->
                settle(screen)
                tap(screen, "addCardBtn")
                tap(screen, "Work debit")
                enter(screen, "amountField", amount)
                tap(screen, "continueBtn")
            }
        }
        val first = confirmOnAFreshScreen("15000")
        val second = confirmOnAFreshScreen("11000")
        tap(first, "continueBtn")
        assertEquals(before - 40.60 - 152.25, balance(), 0.001)
        tap(second, "continueBtn")
        Journey.until("the limit's message") { second.viewModel.state.value.errors.globalError == "The amount is over the new card's limit of 57.15" }
        assertEquals(before - 40.60 - 152.25, balance(), 0.001)
    }

    @Test
    fun instantTransferScreensShowTheirHeadingsAndTheSavedCardMasked() {
        val menu = moveMoney()
        click(menu, R.id.send_money)
        val options = Journey.follow(menu, SendMoneyOptionsActivity::class.java)
        click(options, R.id.sendInstantTransfer)
        val oct = Journey.follow(options, SendMoneyOCTActivity::class.java)
        settle(oct)
        assertTrue(composeTexts(oct).containsAll(listOf(oct.getString(R.string.send_an_instant_payment), oct.getString(R.string.oct_estimated_delivery_time))))
        // The saved card's edit screen shows its masked number as the card rows do.
        tap(oct, "addCardBtn")
        tap(oct, "editBtn")
        assertTrue("•••• 1881" in composeTexts(oct))
        oct.onBackPressedDispatcher.onBackPressed()
        settle(oct)
        tap(oct, "My debit card")
        enter(oct, "amountField", "2000")
        tap(oct, "continueBtn")
        assertTrue(oct.getString(R.string.confirm_transfer_details) in composeTexts(oct))
        tap(oct, "continueBtn")
        assertEquals(2, composeTexts(oct).count { it == oct.getString(R.string.payment_successful) })
    }

    @Test
    fun billPayToANewPayeeScheduledThenEdited() {
        val menu = moveMoney()
        click(menu, R.id.pay_bills)
        val options = Journey.follow(menu, BillPaymentOptionsActivity::class.java)
        click(options, R.id.llViewPaymentOptionsBill)
        val pay = Journey.follow(options, BillPaymentActivity::class.java)
        Journey.idle()
        click(pay, R.id.view_bill_payment_payee)
        val selectRequest = Journey.nextScreen(pay)
        val select = Journey.open<BillPayeeSelectActivity>(selectRequest)
        Journey.idle()
        click(select, R.id.view_select_bill_payee_add_button)
        val searchRequest = Journey.nextScreen(select)
        val search = Journey.open<BillPayeeSearchActivity>(searchRequest)
        type(search, R.id.view_search_bill_payee_name, "Lake Street Dental")
        type(search, R.id.view_search_bill_payee_zip, "94612")
        click(search, R.id.view_search_bill_payee_manual_search_button)
        // Not among the certified billers: the custom payee is added instead.
        clickIn(search, "LyftBottomSheet", R.id.dialogOkButtonPrimary)
        val add = Journey.follow(search, BillPayeeAddActivity::class.java)
        Journey.idle()
        type(add, R.id.viewBillPayeeNickname, "Dentist")
        type(add, R.id.viewBillPayeeAddress, "99 Nowhere Rd")
        type(add, R.id.viewBillPayeeCity, "Oakland")
        add.findViewById<Spinner>(R.id.viewBillPayeeStateSpinner).setSelection(UnitedStatesCode.CA.ordinal)
        Journey.idle()
        click(add, R.id.viewBillPayeeSaveButton)
        // USPS knows no such street; the street is corrected and confirmed.
        clickIn(add, "OkDialog", R.id.dialogOkButtonPrimary)
        type(add, R.id.viewBillPayeeAddress, "50 Lake Ave")
        click(add, R.id.viewBillPayeeSaveButton)
        clickIn(add, "AddressDialog", R.id.btnConfirm)
        Journey.until("the payee saved") { add.isFinishing }
        returnResult(select, searchRequest, add)
        returnResult(pay, selectRequest, select)
        assertEquals("Lake Street Dental", text(pay, R.id.view_bill_payment_payee))
        val bank = Journey.backend.bank()
        assertEquals("50 LAKE AVE", bank.list(user, "bill_payees").last().asJsonObject["address"].asString)
        type(pay, R.id.view_bill_payment_amount, "4500")
        click(pay, R.id.view_bill_payment_send_on)
        val day = LocalDate.now().plusDays(6)
        (pay.supportFragmentManager.findFragmentByTag("billPaySendOn") as DialogFragment).requireView()
            .findViewById<DatePicker>(R.id.date_picker).updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        clickIn(pay, "billPaySendOn", R.id.date_picker_button)
        type(pay, R.id.view_bill_payment_memo, "Cleaning")
        click(pay, R.id.view_bill_continue_button)
        val confirm = Journey.follow(pay, BillPaymentConfirmationActivity::class.java)
        click(confirm, R.id.viewBillPaymentButton)
        Journey.follow(confirm, BillPaymentSuccessActivity::class.java)
        val payment = bank.list(user, "bill_payments")[0].asJsonObject
        assertEquals(day.toString(), payment["scheduled_date"].asString)
        assertEquals(45.0, payment["amount"].asDouble, 0.001)
        assertEquals(1250.75 - 45, balance(), 0.001)

        // The scheduled payment is listed, and its amount changed.

        click(options, R.id.llViewPaymentOptionsScheduled)
        val list = Journey.follow(options, BillPaymentListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.viewBillPaymentList)
        Journey.until("the scheduled payment listed") { rows.adapter?.itemCount == 1 }
        rows.findViewById<View>(R.id.item_bill_payment_edit_btn).performClick()
        Journey.idle()
        val edit = Journey.follow(list, BillPaymentEditActivity::class.java)
        Journey.idle()
        type(edit, R.id.viewEditBillAmount, "6000")
        click(edit, R.id.viewEditBillSaveButton)
        assertEquals(60.0, payment["amount"].asDouble, 0.001)
        assertEquals(1250.75 - 60, balance(), 0.001)
    }

    @Test
    fun billPayeeWithoutATypeSavesItsNewAccountNumber() {
        // The server lists the seed payee without an account type, so its account number can be edited.
        val bank = Journey.backend.bank()
        val payee = bank.list(bank.login(Journey.EMAIL, Journey.PASSWORD).user, "bill_payees")[0].asJsonObject
        payee.remove("account_type")
        val menu = moveMoney()
        click(menu, R.id.pay_bills)
        val options = Journey.follow(menu, BillPaymentOptionsActivity::class.java)
        click(options, R.id.llViewPaymentOptionsBill)
        val pay = Journey.follow(options, BillPaymentActivity::class.java)
        Journey.idle()
        click(pay, R.id.view_bill_payment_payee)
        val select = Journey.open<BillPayeeSelectActivity>(Journey.nextScreen(pay))
        Journey.until("the payee listed") { select.findViewById<View>(R.id.item_ach_recipient_img) != null }
        click(select, R.id.item_ach_recipient_img)
        val edit = Journey.follow(select, BillPayeeEditActivity::class.java)
        type(edit, R.id.viewBillPayeeAccountNo, "1234")
        type(edit, R.id.viewBillPayeeAccountNo, "441200990")
        type(edit, R.id.viewBillPayeeAccountConfirmation, "441200990")
        click(edit, R.id.viewBillPayeeSaveButton)
        clickIn(edit, "AddressDialog", R.id.btnConfirm)
        Journey.until("the payee saved") { edit.isFinishing }
        assertEquals("441200990", payee["account_number"].asString)
    }

    /** The seed user without the high-yield account (opened by the high-yield sign-up): home and Move money show the goals. */
    private fun withoutHighYieldAccount() = Journey.backend.bank().login(Journey.EMAIL, Journey.PASSWORD).user.remove("hysa_opted_in")

    @Test
    fun savingsGoalFromTheHomeTile() {
        withoutHighYieldAccount()
        val menu = Journey.signIn()
        Journey.idle(1500)
        assertEquals("\$120.00", text(menu, R.id.dash_card_savings_amount))
        click(menu, R.id.container_savings)
        val goals = Journey.follow(menu, SavingsListActivity::class.java)
        Journey.idle(1500)
        assertEquals("\$120.00", text(goals, R.id.viewSavingsTrxListBalance))
        click(goals, R.id.btnAddFunds)
        val transfer = Journey.follow(goals, SavingsMoneyTransferActivity::class.java)
        Journey.idle()
        // More than the card holds is refused under the amount.
        type(transfer, R.id.editTextAmount, "500000")
        click(transfer, R.id.buttonTransferMoney)
        assertTrue(text(transfer, R.id.editTextAmountError).contains("\$1,250.75"))
        // The goal is the destination, and its line reads so.
        assertEquals("To: Savings \$120.00", text(transfer, R.id.textViewGoalTrxTo))
        type(transfer, R.id.editTextAmount, "2500")
        click(transfer, R.id.buttonTransferMoney)
        val done = Journey.follow(transfer, SavingsTransferMoneyConfirmationActivity::class.java)
        // Into the goal: the savings wording, not the bank account's.
        assertEquals(done.getString(R.string.transferToWallet), text(done, R.id.viewTransactionTitle))
        assertEquals("\$25.00 was moved to your savings goal.", text(done, R.id.viewTransactionMessage))
        assertEquals(145.0, Journey.backend.bank().list(user, "purses")[0].asJsonObject["balance"].asDouble, 0.001)
        assertEquals(1250.75 - 25, balance(), 0.001)
        // The goals again: the new balance, and the transfer under its day.
        click(menu, R.id.container_savings)
        val again = Journey.follow(menu, SavingsListActivity::class.java)
        Journey.idle(1500)
        assertEquals("\$145.00", text(again, R.id.viewSavingsTrxListBalance))
        assertEquals(2, again.findViewById<RecyclerView>(R.id.viewSavingsTrxList).adapter?.itemCount)
        // Its sheet: from spending to savings.
        Journey.click(again.findViewById(R.id.viewSavingsTrxList), "Saved for a goal")
        val detail = sheet(again)
        assertEquals(listOf("Spending", "Savings"), listOf(R.id.view_transaction_from, R.id.view_transaction_to).map { detail.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun highYieldSignUpWithAutoContribution() {
        withoutHighYieldAccount()
        val menu = moveMoney()
        click(menu, R.id.save_for_goals)
        val goals = Journey.follow(menu, SavingsListActivity::class.java)
        Journey.idle()
        click(goals, R.id.btnHysa)
        val announcement = Journey.follow(goals, HighYieldSavingsAnnouncementActivity::class.java)
        Journey.idle()
        click(announcement, R.id.btn_setup_account)
        val enrol = Journey.follow(announcement, HighYieldSavingEnrollmentActivity::class.java)
        Journey.idle()
        // Without the terms accepted the account is not opened.
        click(enrol, R.id.btn_create_account)
        assertFalse(user.has("hysa_opted_in"))
        enrol.findViewById<CheckBox>(R.id.checkbox_enrollment).isChecked = true
        click(enrol, R.id.btn_create_account)
        val intro = Journey.follow(enrol, AutoContributionIntroScreen::class.java)
        click(intro, R.id.btnEnable)
        val select = Journey.follow(intro, AutoContributionSelectionActivity::class.java)
        settle(select)
        tap(select, "10%")
        click(select, R.id.btnSubmitContribution)
        Journey.follow(select, HighYieldEnrollmentSuccessActivity::class.java)
        assertTrue(user.has("hysa_opted_in"))
        assertEquals(10.0, user["hysa_auto_contribution"].asDouble, 0.001)
    }

    @Test
    fun highYieldAccountAddFundsHistoryAndWithdrawal() {
        val menu = Journey.signIn()
        Journey.idle(1500)
        assertEquals("\$0.00", text(menu, R.id.dash_card_high_savings_amount))
        click(menu, R.id.container_high_savings)
        val account = Journey.follow(menu, HighYieldTransactionMainActivity::class.java)
        Journey.idle(1500)
        click(account, R.id.btn_add_funds)
        val add = Journey.follow(account, HighYieldTransferFundsActivity::class.java)
        Journey.idle()
        type(add, R.id.dialog_enter_amount_field, "20000")
        click(add, R.id.view_transfer_funds_button)
        Journey.follow(add, HighSavingsTransferFundsSuccess::class.java)
        assertEquals(200.0, balance("hysa"), 0.001)
        assertEquals(1250.75 - 200, balance(), 0.001)
        // The account again: its balance and history, then part of it back to the card.
        click(menu, R.id.container_high_savings)
        val again = Journey.follow(menu, HighYieldTransactionMainActivity::class.java)
        Journey.idle(2000)
        assertEquals("\$200.00", text(again, R.id.hysa_balance))
        // The history: the day, then the deposit.
        assertEquals(2, again.findViewById<RecyclerView>(R.id.view_high_savings_transactions).adapter?.itemCount)
        // The posted deposit's sheet: its category, and no transfer to cancel.
        Journey.click(again.findViewById(R.id.view_high_savings_transactions), "Transfer from card")
        val detail = sheet(again)
        assertEquals("Deposits", detail.findViewById<TextView>(R.id.viewTransactionDetailType).text.toString())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.viewTransactionCancelTransfer).visibility)
        click(again, R.id.btn_withdraw_funds)
        val withdraw = Journey.follow(again, HighYieldTransferFundsActivity::class.java)
        Journey.idle()
        // The stand-in's monthly limit, none used yet.
        assertEquals("You can make up to 6 withdrawals a month.", text(withdraw, R.id.subtitle_transfer_funds))
        type(withdraw, R.id.dialog_enter_amount_field, "50000")
        click(withdraw, R.id.view_transfer_funds_button)
        // More than the account holds is refused under the amount.
        assertTrue(text(withdraw, R.id.transfer_funds_prompt_error).contains("\$200.00"))
        type(withdraw, R.id.dialog_enter_amount_field, "5000")
        click(withdraw, R.id.view_transfer_funds_button)
        Journey.follow(withdraw, HighSavingsTransferFundsSuccess::class.java)
        assertEquals(150.0, balance("hysa"), 0.001)
        assertEquals(1250.75 - 150, balance(), 0.001)
    }

    /** Signs in, opens the More tab and taps its row [title], scrolling the list to it. */
    private fun moreRow(title: Int): MenuActivity = Journey.signIn().also { menu ->
        while (shadowOf(menu).nextStartedActivity != null) Unit
        menu.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_deposit
        val list = { menu.findViewById<RecyclerView?>(R.id.rv_more) }
        Journey.until("the More row") { list()?.let { (menu.getString(title) in Journey.texts(it)).also { found -> if (!found) it.scrollBy(0, 300) } } == true }
        Journey.click(list()!!, menu.getString(title))
        Journey.idle(700)
    }

    @Test
    fun balanceProtectionEnrolmentFromMore() {
        // Balance protection is offered to this user (the overdraft feature at the stand-in).
        Journey.backend.bank().login(Journey.EMAIL, Journey.PASSWORD).user.getAsJsonArray("feature_flags")
            .add(JsonParser.parseString("""{"flag_ting": "f9", "flag_name": "overdraft-flag", "flag_status": 1}"""))
        val menu = moreRow(R.string.balance_protection)
        val enrol = Journey.follow(menu, BalanceProtectionEnrollmentActivity::class.java)
        Journey.idle(1500)
        // The stand-in's requirements: an active card, $842.10 of payouts this month since 2024, nothing owed, identity verified.
        assertEquals(listOf("Your account is active", "You meet the minimum earnings", "You have had payouts for three months",
            "You have no balance owed", "You are at the Gold reward tier or higher"), Journey.texts(enrol.findViewById(R.id.balanceProtectionEligibilityRv)))
        // A quarter of the month's payouts.
        assertEquals("Unlock \$210 of Balance Protection", text(enrol, R.id.unlockBalanceProtectionBtn))
        // Without the terms accepted nothing is unlocked.
        click(enrol, R.id.unlockBalanceProtectionBtn)
        assertEquals(enrol.getString(R.string.terms_conditions_text_not_accepted), text(enrol, R.id.acceptTermsAndConditionsTv))
        assertFalse(user.has("balance_protection"))
        click(enrol, R.id.acceptTermsAndConditionsCb)
        click(enrol, R.id.unlockBalanceProtectionBtn)
        val done = Journey.follow(enrol, BalanceProtectionEnrollmentSuccessActivity::class.java)
        assertEquals("You're protected up to \$210", text(done, R.id.balanceProtectionEnrollmentSuccessTitleTv))
        assertTrue(user.has("balance_protection"))
    }

    @Test
    fun spendInsightsDashboardCategoryAndBudget() {
        // A user with no budget yet.
        Journey.backend.bank().login(Journey.EMAIL, Journey.PASSWORD).user.getAsJsonArray("budgets").asList().clear()
        val menu = moreRow(R.string.spend_insights)
        val intro = Journey.follow(menu, SpendInsightsIntroductionActivity::class.java)
        click(intro, R.id.btnPrimary)
        val board = Journey.follow(intro, SpendInsightsDashboardActivity::class.java)
        Journey.idle(1500)
        // This month's card spending at the stand-in: $42 of gas, $100 of groceries.
        assertEquals("\$142.00", text(board, R.id.tv_month_spending))
        val rows = Journey.texts(board.findViewById(R.id.rv_category_spending))
        assertTrue(rows.containsAll(listOf("Gas", "\$42.00", "Groceries", "\$100.00")))
        Journey.click(board.findViewById(R.id.rv_category_spending), "Gas")
        val gas = Journey.follow(board, SpendInsightsTransactionActivity::class.java)
        Journey.idle(1500)
        val trx = Journey.texts(gas.findViewById(R.id.rvCategorySpending))
        assertTrue("Corner Gas" in trx && "Green Market" !in trx)
        // A monthly average is one thing on every screen: the spending of this month and the 6 before, by month.
        assertEquals("\$6.00", text(gas, R.id.tvMonthlyAverageAmount))
        click(board, R.id.btn_create_budget)
        val create = Journey.follow(board, SpendInsightsBudgetCreationActivity::class.java)
        // No amount: refused.
        click(create, R.id.btn_primary)
        assertEquals(create.getString(R.string.lyft_jaltatix_spend_insights_category_budget_amount_invalid), text(create, R.id.tv_budget_amount_error))
        type(create, R.id.et_budget_amount, "50000")
        click(create, R.id.tv_add_category)
        val pickRequest = Journey.nextScreen(create)
        val pick = Journey.open<Activity>(pickRequest)
        Journey.idle(1500)
        assertTrue(Journey.texts(pick.findViewById(R.id.rv_category_spending)).containsAll(listOf("\$6.00 monthly average", "\$14.29 monthly average")))
        Journey.click(pick.findViewById(R.id.rv_category_spending), "Groceries")
        Journey.idle(700)
        click(pick, R.id.btn_primary)
        returnResult(create, pickRequest, pick)
        val list = create.findViewById<RecyclerView>(R.id.rv_category_spending)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Groceries" in Journey.texts(it) }
            .findViewById<EditText>(R.id.etBudgetAmount).setText("15000")
        Journey.idle(700)
        click(create, R.id.btn_primary)
        val success = Journey.follow(create, SpendInsightsSuccessActivity::class.java)
        // $150 for groceries, and what it leaves of the $500 for the other categories.
        val budgets = Journey.backend.bank().list(user, "budgets").associate { it.asJsonObject["category_id"].asInt to it.asJsonObject["amount"].asDouble }
        assertEquals(mapOf(2 to 150.0, 0 to 350.0), budgets)
        // The dashboard sets the $142 spent against the $500 once; the edit screen shows each budget's monthly average
        // (the other budget's: gas, which has no budget of its own).
        click(success, R.id.btnPrimary)
        val budgeted = Journey.follow(success, SpendInsightsDashboardActivity::class.java)
        Journey.until("the budget") { text(budgeted, R.id.tv_left_spend).isNotEmpty() }
        assertEquals("\$358.00 left to spend", text(budgeted, R.id.tv_left_spend))
        Journey.click(budgeted.findViewById(R.id.rv_category_spending), budgeted.getString(R.string.edit_btn_cd))
        val edit = Journey.follow(budgeted, SpendInsightsBudgetCreationActivity::class.java)
        Journey.idle(700)
        assertTrue(Journey.texts(edit.findViewById(R.id.rv_category_spending)).containsAll(listOf("Monthly average: \$14.29", "Monthly average: \$6.00")))
    }
}
