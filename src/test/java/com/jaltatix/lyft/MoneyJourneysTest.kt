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
import com.jaltatix.api.client.infrastructure.ApiClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.sendmoney.ConfirmSendMoneyActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyConfirmationActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyOptionsActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyRecipientAddActivity
import com.jaltatix.lyft.ui.sendmoney.SendMoneyRecipientSelectionActivity
import com.jaltatix.lyft.ui.sendmoney.oct.OCTCardOTPVerificationActivity
import com.jaltatix.lyft.ui.sendmoney.oct.SendMoneyOCTActivity
import com.goodiebag.pinview.Pinview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 16 to 23 from the launcher: sign-in, the Move money tab or a home tile, the screens by clicks, at the stand-in. */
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
    fun job16_sendMoneyByAchToANewRecipient() {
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
        click(confirm, R.id.btnSend)
        Journey.follow(confirm, SendMoneyConfirmationActivity::class.java)
        assertEquals(1250.75 - 85.25, balance(), 0.001)
    }

    @Test
    fun job17_instantTransferToAnAddedAndVerifiedCard() {
        val menu = moveMoney()
        click(menu, R.id.send_money)
        val options = Journey.follow(menu, SendMoneyOptionsActivity::class.java)
        click(options, R.id.sendInstantTransfer)
        val oct = Journey.follow(options, SendMoneyOCTActivity::class.java)
        settle(oct)
        // The card list offers "Add a card" once it is empty: the saved card is deleted first.
        tap(oct, "addCardBtn")
        tap(oct, "editBtn")
        tap(oct, oct.getString(R.string.action_delete))
        tap(oct, oct.getString(R.string.action_delete))
        assertTrue(Journey.backend.bank().list(user, "oct_cards").isEmpty)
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
        // The card is tokenised at the vault, linked, and checked with the code sent to the phone.
        val otpRequest = Journey.nextScreen(oct)
        val otp = Journey.open<OCTCardOTPVerificationActivity>(otpRequest)
        otp.findViewById<Pinview>(R.id.pinView).value = "000000"
        click(otp, R.id.view_2fac_validation_btn_next)
        assertTrue(otp.findViewById<View>(R.id.otpError).isShown)
        otp.findViewById<Pinview>(R.id.pinView).value = Journey.backend.bank().lastCode("5551234567")
        click(otp, R.id.view_2fac_validation_btn_next)
        returnResult(oct, otpRequest, otp)
        settle(oct)
        assertTrue(oct.getString(R.string.host_dialog_button_continue) in composeTexts(oct))
        val card = Journey.backend.bank().list(user, "oct_cards")[0].asJsonObject
        assertEquals("1111", card["last_four"].asString)
        assertTrue(card["is_verified"].asBoolean)

        // The review screen leads to the card list; the card is picked and the list closed.
        tap(oct, "continueBtn")
        tap(oct, "Work debit")
        tap(oct, "closeBtn")
        // More than the card account holds is refused on the screen.
        enter(oct, "amountField", "200000")
        tap(oct, "continueBtn")
        assertTrue(oct.getString(R.string.error_amount_amount_above_available_balance) in composeTexts(oct))
        enter(oct, "amountField", "4000")
        tap(oct, "continueBtn")
        assertTrue(composeTexts(oct).containsAll(listOf("\$0.60", "\$40.60")))
        tap(oct, "continueBtn")
        assertTrue("visa •••• 1111" in composeTexts(oct))
        assertEquals(1250.75 - 40.60, balance(), 0.001)
    }
}
