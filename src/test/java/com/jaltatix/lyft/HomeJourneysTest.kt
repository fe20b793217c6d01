/*
 * Drives the signed-in home area under Robolectric against Journey's in-process backend. It covers
 * home with its dashboard cards, badge and pop-up, the transaction list with its cancel action,
 * type and date filters and account tab, the add-money menu, and the Compose cardless-withdrawal
 * flow. Tests seed or change the backend's JSON user before or during a journey. They drive the UI
 * through clicks, Compose semantics actions and Journey.follow, then assert on both the visible
 * texts and the backend's user record. The text helpers walk whole view trees, including dialog
 * windows and Compose semantics, so sheets and Compose screens are checked as a user sees them.
 */
package com.jaltatix.lyft

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.PdfViewActivity
import com.jaltatix.lyft.ui.WebViewActivity
import com.jaltatix.lyft.ui.atm.CashDepositIntroActivity
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalConfirmDetailsActivity
import com.jaltatix.lyft.ui.deposit.DirectDepositActivity
import com.jaltatix.lyft.ui.movemoney.AddMoneyActivity
import com.jaltatix.lyft.ui.savings.SavingsListActivity
import com.jaltatix.lyft.ui.transaction.TransactionListActivity
import com.jaltatix.lyft.widgets.InterceptingViewScreenActivity
import com.jaltatix.lyft.widgets.LyftProgressDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.threeten.bp.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home journeys from the launcher against the backend stand-in: home, its card carousel, its benefit badge, its pop-up,
 * transactions (cancelling a pending transfer, the type and month filters), account info and the direct-deposit form, add money, and a
 * cardless withdrawal from amount to cash code to cancel.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJourneysTest {

    @Before
    fun start() {
        // Runs before every test, so each test starts from Journey's initial backend data; stop
        // ends the session afterwards.
        Journey.start()
    }

    @After
    fun stop() = Journey.stop()

    /** The seed user as the stand-in holds it now. */
    private fun user() = Journey.backend.bank().session(ApiClient.defaultHeaders["x-bishop"]).user

    /**
     * Reads the card balance from the backend user again on every call, so a wait on it sees any
     * change the app makes.
     */
    private fun balance() = user().getAsJsonObject("balances")["card"].asDouble

    /**
     * Flattens a view tree depth-first, with each view placed before its children; any view that
     * is not a group ends the recursion.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The texts shown on [activity]'s window and on the windows of its dialogs and sheets. */
    private fun texts(activity: FragmentActivity): List<String> =
        (listOf(activity.window.decorView) + activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView })
            .flatMap { views(it) }.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun click(view: View) {
        // The idle after performClick gives the click's follow-up work time to run before the test
        // reads the screen again.
        view.performClick()
        Journey.idle()
    }

    private fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id))

    /** Taps [id] on the sheet or dialog shown last under [tag]. */
    private fun clickOn(activity: FragmentActivity, tag: String, id: Int) =
        click((activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById(id))

    /**
     * Counts only a progress dialog whose dialog is showing, so a fragment that is still attached
     * but whose dialog is hidden does not count.
     */
    private fun spinnerShown(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.any { it is LyftProgressDialog && it.dialog?.isShowing == true }

    /** The Compose nodes of [activity], merged as a user sees them. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Collects a node and all its descendants, each parent before its children.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Every Compose host view in the window has its own semantics owner, so screens with
        // several hosts are all searched.
        return views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * A node without a Text property yields an empty list instead of failing.
     */
    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    private fun composeTexts(activity: Activity) = nodes(activity).flatMap { it.texts() }

    /** Taps the Compose element that shows [text], scrolling the screen's lists down to it first. */
    private fun tap(activity: Activity, text: String) {
        // Scrolls every scrollable node down by 5000 px, so that an element at the end of a lazy
        // list gets composed and has a node to find.
        nodes(activity).filter { it.config.contains(SemanticsActions.ScrollBy) }.forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 5000f) }
        Journey.idle(100)
        // Of the clickable nodes that show the text, the one met last in the parent-first walk is
        // tapped; if there is none, last throws and the test fails.
        nodes(activity).last { text in it.texts() && it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        Journey.idle()
    }

    /** Scrolls the transaction list on [activity] to the row that shows [text]. */
    private fun row(activity: FragmentActivity, text: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.view_trx_list)
        for (i in 0 until list.adapter!!.itemCount) {
            // Scrolls to one position at a time and idles for 100 ms so the rows bind, then looks
            // for a visible TextView whose text equals the wanted text exactly.
            list.scrollToPosition(i)
            Journey.idle(100)
            var row = views(list).firstOrNull { it is TextView && it.text.toString() == text } ?: continue
            // Climbs from the matching TextView up to the list's direct child, which is the row
            // view that takes clicks and has an adapter position.
            while (row.parent != list) row = row.parent as View
            return row
        }
        // Reached only after every position has been tried without a match.
        throw AssertionError("no row shows $text")
    }

    private fun openTransactions(menu: MenuActivity): TransactionListActivity {
        click(menu, R.id.container_checking_balance)
        // The 1500 ms idle lets the list load its transactions before a test reads its rows.
        return Journey.follow(menu, TransactionListActivity::class.java).also { Journey.idle(1500) }
    }

    private fun openMoveMoney(menu: MenuActivity, row: Int) {
        // The Move money tab is opened first, so the view with the id passed as row exists when it
        // is clicked.
        click(menu, R.id.menu_moneyTransferV2)
        click(menu, row)
    }

    @Test
    fun homeShowsBalancesCardAndTabs() {
        val menu = Journey.signIn()
        // Waits for the seeded card balance as formatted on screen before checking anything else.
        Journey.until("the card balance") { "$1,250.75" in texts(menu) }
        // The seed's dashboard card, and the tabs under plain labels.
        assertTrue("Save for a goal" in texts(menu))
        val tabs = menu.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
        // Checks both the tab labels and their order.
        assertEquals(listOf("Home", "Move money", "Rewards", "More"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        assertFalse(spinnerShown(menu))
    }

    @Test
    fun carouselStartOpensGoals() {
        val menu = Journey.signIn()
        Journey.until("the dashboard card") { "Save for a goal" in texts(menu) }
        click(menu, R.id.dash_card_featured_learn_more_button)
        // The card's accept action opens the goals, and the stand-in lets the accepted card go.
        Journey.follow(menu, SavingsListActivity::class.java)
        // Accepting the card empties the user's mobile_cards list on the backend.
        assertEquals(0, user().getAsJsonArray("mobile_cards").size())
    }

    @Test
    fun carouselShowsTheCardLeftAfterOneIsAccepted() {
        val seedUser = Journey.backend.bank().login(Journey.EMAIL, Journey.PASSWORD).user
        // Adds a second card to the backend user before sign-in, so home's first load shows both
        // cards.
        Journey.backend.bank().list(seedUser, "mobile_cards").add(JsonParser.parseString("""{"id": 2, "title_text": "Get paid early",
            "title_colour": "#1A1A1A", "body_text": "Set up direct deposit.", "body_text_colour": "#424242", "accept_text": "Set up",
            "accept_text_colour": "#FF00BF", "accept_click": {"type": "navigation", "text": "Set up", "value": "", "click_action": "dd"},
            "dismissable": true, "device": "android", "additional_information": {"reward_category": null}}"""))
        // Home is built here rather than by Journey.signIn, so that it can be left and come back to.
        val home = Robolectric.buildActivity(MenuActivity::class.java, Journey.nextScreen(Journey.login())).setup()
        val menu = home.get()
        Journey.until("both dashboard cards") { "Save for a goal" in texts(menu) && "Get paid early" in texts(menu) }
        // Accepts the first card, which the backend then drops from the list.
        click(menu, R.id.dash_card_featured_learn_more_button)
        Journey.follow(menu, SavingsListActivity::class.java)
        // Back from the goals, home reloads its cards: the first page now shows the card left.
        home.pause().stop().restart().resume()
        Journey.until("the card left alone") { "Save for a goal" !in texts(menu) && "Get paid early" in texts(menu) }
    }

    @Test
    fun homePopupShows() {
        // The pop-up is in place before the app signs in, as the backend would hold it.
        val seedUser = Journey.backend.bank().login(Journey.EMAIL, Journey.PASSWORD).user
        // The pop-up's id 7 is the source_id that the recorded dismiss action must carry.
        Journey.backend.bank().list(seedUser, "popups").add(JsonParser.parseString("""{"id": 7, "view": "dshbrd", "device": "android",
            "title": "Cash without a card", "text": "Get cash at an ATM with a code.", "accept_button": {"text": "Try it",
            "text_color": "#FFFFFF", "click_action": {"type": "cardlswdr", "value": ""}}, "dismiss_button": {"text": "Close", "click_action": "dismiss"}}"""))
        // Takes the intent for home that the login screen queued, so that home can be opened under
        // the lock below.
        val home = Journey.nextScreen(Journey.login())
        // Home asks for its pop-ups in onCreate and shows them once its tabs are set up in onResume; a
        // backend's answer comes after that, so the stand-in in this process answers once home is up.
        val menu = synchronized(Journey.backend.bank()) { Journey.open<MenuActivity>(home) }
        val popup = Journey.follow(menu, InterceptingViewScreenActivity::class.java)
        assertTrue(texts(popup).containsAll(listOf("Cash without a card", "Get cash at an ATM with a code.", "Try it")))
        click(popup, R.id.imv_toolbar_close)
        Journey.until("the pop-up to close") { popup.isFinishing }
        val action = user().getAsJsonArray("popup_actions").single().asJsonObject
        // Closing the pop-up records one action on the user, pairing the pop-up's id with
        // "dismiss".
        assertEquals("7" to "dismiss", action["source_id"].asString to action["action"].asString)
    }

    @Test
    fun avibraBadgeOpensTheBenefitPage() {
        val menu = Journey.signIn()
        // Gives home time to load the user's badge before the badge is tapped.
        Journey.idle(1500)
        click(menu, R.id.iv_user_avibra_status)
        val page = Journey.follow(menu, WebViewActivity::class.java)
        val web = page.findViewById<WebView>(R.id.webView)
        // Robolectric's WebView records the loaded URL without rendering it, so the page is
        // fetched below over a plain connection.
        Journey.until("the benefit page") { shadowOf(web).lastLoadedUrl?.startsWith(Journey.backend.baseUrl() + "/web/avibra/") == true }
        val c = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        assertTrue("Wellness benefits" in c.inputStream.bufferedReader().readText())
    }

    @Test
    fun pendingTransferIsCancelled() {
        val menu = Journey.signIn()
        // The pending transfer of 75 lowers the balance at once, from 1,250.75 to 1,175.75.
        Journey.post("/v6/send-money/recipients/r8001/transfers", """{"amount": 75}""")
        assertEquals(1175.75, balance(), 0.001)
        val list = openTransactions(menu)
        assertFalse(spinnerShown(list))
        // A posted purchase shows its date, a pending one "Pending"; a purchase can't be cancelled.
        assertNotEquals("Pending", row(list, "Corner Gas").findViewById<TextView>(R.id.listItemTransactionStatus).text)
        // Tapping a row opens its details in the info bottom sheet.
        click(row(list, "Green Market"))
        // A purchase's sheet offers no cancel button and no payout section.
        assertFalse(list.findViewById<View?>(R.id.view_transaction_cancel_transfer)?.isShown == true)
        assertFalse("About this payout" in texts(list))
        clickOn(list, "LyftInfoBottomSheet", R.id.imv_toolbar_close)
        click(row(list, "Transfer to Sam Lee"))
        // The transfer's sheet shows the recipient's name and the masked account number.
        assertTrue(texts(list).containsAll(listOf("Sam Lee", "****6789")))
        clickOn(list, "LyftInfoBottomSheet", R.id.view_transaction_cancel_transfer)
        assertTrue(texts(list).containsAll(listOf("Cancel transfer", "Are you sure you want to cancel this transfer?")))
        clickOn(list, "OkDialog", R.id.dialogOkButtonPrimary)
        // An exact comparison: cancelling must bring the balance back to the seeded 1,250.75.
        Journey.until("the transfer to be cancelled") { balance() == 1250.75 }
        // The transfer was appended last, so its status is read from the last transaction.
        assertEquals("cancelled", user().getAsJsonArray("transactions").last().asJsonObject["status"].asString)
    }

    @Test
    fun directDepositFormOpens() {
        val list = openTransactions(Journey.signIn())
        // The second tab shows the account and routing numbers, grouped with spaces; the account
        // number ends with a trailing space.
        click(list.findViewById<TabLayout>(R.id.view_transactions_tabs).getTabAt(1)!!.view)
        Journey.until("the account and routing numbers") { texts(list).containsAll(listOf("021 000 021", "7000 0000 1001 ")) }
        assertFalse("Bank name" in texts(list))
        click(list, R.id.btn_direct_deposit_form)
        val pdf = Journey.follow(list, PdfViewActivity::class.java)
        // The PDF screen receives the generated file by its absolute path; inside the form the
        // account number appears without spaces.
        val form = File(pdf.intent.getStringExtra("PDF_FILE_ABSOLUTE_PATH")!!).readText()
        assertTrue(form.startsWith("%PDF") && "Account number 700000001001" in form)
    }

    @Test
    fun aClearedDateFilterLeavesNoEmptyState() {
        val list = openTransactions(Journey.signIn())
        // No date is chosen yet: the date filter offers nothing to clear.
        val clear = list.findViewById<View>(R.id.view_trx_date_filter_clear)
        // Compares visibility rather than isShown, so both GONE and INVISIBLE pass.
        assertNotEquals(View.VISIBLE, clear.visibility)
        click(list, R.id.view_trx_date_filter)
        Journey.until("the date sheet") { list.supportFragmentManager.findFragmentByTag("LyftInfoBottomSheet")?.view != null }
        // The month rows live in a list inside the sheet's own view.
        val months = (list.supportFragmentManager.findFragmentByTag("LyftInfoBottomSheet") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.view_trx_filter_list)
        // The oldest month offered has no transactions.
        val last = months.adapter!!.itemCount - 1
        months.scrollToPosition(last)
        Journey.idle()
        // Scrolling and idling first make the holder for the last position bound; otherwise
        // findViewHolderForAdapterPosition returns null.
        click(months.findViewHolderForAdapterPosition(last)!!.itemView)
        // Both texts are read from resources, so the check follows the app's wording.
        val empty = listOf(list.getString(R.string.lyft_no_transaction_history_title), list.getString(R.string.lyft_clear_filters))
        Journey.until("the empty state") { texts(list).containsAll(empty) }
        // Choosing a date makes the date filter's clear icon appear.
        Journey.until("the date's clear icon") { clear.isShown }
        // The empty state's button clears the filters.
        click(list, R.id.trx_empty_list_button)
        Journey.until("the transactions again") { "Corner Gas" in texts(list) }
        // The empty state's texts went with their container, and the clear icon with the date.
        assertTrue(texts(list).none { it in empty })
        Journey.until("no clear icon") { clear.visibility != View.VISIBLE }
    }

    @Test
    fun typeFilterPicksATypeOrThePayouts() {
        val list = openTransactions(Journey.signIn())
        // The type filter's label when no type is picked.
        val allTypes = list.getString(R.string.lyft_transaction_type_filter_default_text)
        Journey.until("the type filter") { texts(list).containsAll(listOf(allTypes, "Payouts", "Weekly earnings", "Corner Gas")) }
        // The payouts shortcut keeps the payout and hides the purchases.
        click(list, R.id.view_trx_payout_filter)
        Journey.until("the payouts alone") { "Weekly earnings" in texts(list) && "Corner Gas" !in texts(list) }
        // Cleared, every type shows again, and so does the payouts shortcut.
        click(list, R.id.view_trx_type_filter_clear)
        Journey.until("every type again") { texts(list).containsAll(listOf(allTypes, "Payouts", "Weekly earnings", "Corner Gas", "Green Market")) }
        click(list, R.id.view_trx_type_filter)
        // Picks the Gas type in the sheet by its text; afterwards only the gas purchase may
        // remain.
        Journey.click((list.supportFragmentManager.findFragmentByTag("LyftInfoBottomSheet") as DialogFragment).requireView(), "Gas")
        Journey.until("the gas purchase alone") { "Corner Gas" in texts(list) && texts(list).none { it in listOf("Weekly earnings", "Green Market") } }
    }

    @Test
    fun aMonthEndsBeforeTheNextMonthsFirst() {
        val menu = Journey.signIn()
        // A purchase on last month's last day, one on this month's 1st, and two today, at 00:05 and 23:50.
        val first = LocalDate.now().withDayOfMonth(1)
        // The four purchases are appended straight onto the backend user's transactions before the
        // list is opened.
        for ((id, time, shop) in listOf(Triple(95001, "${first.minusDays(1)}T12:00", "Book Nook"), Triple(95002, "${first}T12:00", "Tire Barn"),
                Triple(95003, "${LocalDate.now()}T00:05", "Early Diner"), Triple(95004, "${LocalDate.now()}T23:50", "Late Diner"))) user().getAsJsonArray("transactions").add(JsonParser.parseString(
            """{"transaction_id": "$id", "transaction_type_id": "purchase", "transaction_date": "${time}:00Z", "amount": -20.0,
            "currency_code": "USD", "description": "$shop", "merchant_name": "$shop", "status": "posted", "category": "shopping"}"""))
        // A transfer that has to show up again under "All dates" later in the test.
        Journey.post("/v6/send-money/recipients/r8001/transfers", """{"amount": 75}""")
        val list = openTransactions(menu)
        click(list, R.id.view_trx_date_filter)
        // The label is built with TimeUtils, so it matches the format of the sheet's month rows.
        Journey.click((list.supportFragmentManager.findFragmentByTag("LyftInfoBottomSheet") as DialogFragment).requireView(), TimeUtils.toShortMonthYearDisplayDate(first.minusMonths(1)))
        // Last month shows its last-day purchase but not this month's 1st.
        Journey.until("last month's purchase alone") { "Book Nook" in texts(list) && "Tire Barn" !in texts(list) }
        // "All dates" after a month still lists today's transfer.
        click(list, R.id.view_trx_date_filter)
        Journey.click((list.supportFragmentManager.findFragmentByTag("LyftInfoBottomSheet") as DialogFragment).requireView(), list.getString(R.string.transactions_filter_range_all))
        // row throws when no row shows the text, so runCatching turns each miss into another try.
        Journey.until("today's transfer") { runCatching { row(list, "Transfer to Sam Lee") }.isSuccess }
        // Within a day the newest comes first, as the days do.
        val at = { shop: String -> list.findViewById<RecyclerView>(R.id.view_trx_list).getChildAdapterPosition(row(list, shop)) }
        // Late Diner (23:50) comes before Early Diner (00:05), and both come before last month's
        // Book Nook.
        assertTrue(at("Late Diner") < at("Early Diner") && at("Early Diner") < at("Book Nook"))
    }

    @Test
    fun addMoneyMenu() {
        val menu = Journey.signIn()
        openMoveMoney(menu, R.id.add_money)
        val addMoney = Journey.follow(menu, AddMoneyActivity::class.java)
        val rows = listOf(R.string.label_direct_deposit, R.string.label_cash_deposit, R.string.label_atm_cash_deposit).map { addMoney.getString(it) }
        // The rows are read from string resources, so the check follows the app's labels.
        assertTrue(texts(addMoney).containsAll(rows))
        click(addMoney, R.id.directDeposit)
        val deposit = Journey.follow(addMoney, DirectDepositActivity::class.java)
        Journey.until("the routing number") { "021000021" in texts(deposit) }
        assertFalse("Bank name" in texts(deposit))
        // The click goes to a view on the add-money screen while direct deposit is above it, and
        // it must start the cash deposit intro.
        click(addMoney, R.id.atmCashDeposit)
        Journey.follow(addMoney, CashDepositIntroActivity::class.java)
    }

    @Test
    fun cardlessWithdrawalToCashCodeToCancel() {
        val menu = Journey.signIn()
        openMoveMoney(menu, R.id.withdraw_cash)
        val cardless = Journey.follow(menu, CardLessWithdrawalActivity::class.java)
        // Gives the Compose screen time to load its amount options.
        Journey.idle(1500)
        // Keeps only the texts that start with "$", leaving the five preset amounts in screen
        // order.
        assertEquals(listOf("$20", "$40", "$60", "$100", "$200"), composeTexts(cardless).filter { it.startsWith("$") })
        // No amount picked yet: the screen says so and stays.
        tap(cardless, cardless.getString(R.string.key_button_get_cash_code))
        // Asking for a code before any amount is picked shows the amount error.
        assertTrue(cardless.getString(R.string.error_cardless_amount_exceeded) in composeTexts(cardless))
        tap(cardless, "$40")
        // Picking an amount clears the error.
        assertFalse(cardless.getString(R.string.error_cardless_amount_exceeded) in composeTexts(cardless))
        tap(cardless, cardless.getString(R.string.key_button_get_cash_code))
        val confirm = Journey.follow(cardless, CardLessWithdrawalConfirmDetailsActivity::class.java)
        Journey.idle(1000)
        // The screen the user comes back to shows no error for the valid $40.
        assertFalse(cardless.getString(R.string.error_cardless_amount_exceeded) in composeTexts(cardless))
        // $40 plus a $2.50 fee makes the $42.50 total.
        assertTrue(composeTexts(confirm).containsAll(listOf("$40.00", "$2.50", "$42.50")))
        tap(confirm, confirm.getString(R.string.confirm))
        // The receipt: the withdrawal screen again, now showing the stand-in's cash code.
        val receipt = Journey.follow(confirm, CardLessWithdrawalActivity::class.java)
        Journey.idle(1500)
        // The backend holds exactly one withdrawal for the user; single fails on none or on more
        // than one.
        val withdrawal = Journey.backend.bank().list(user(), "cardless_withdrawals").single().asJsonObject
        // The full $42.50, amount plus fee, is debited at once.
        assertEquals(1250.75 - 42.5, balance(), 0.001)
        assertTrue(withdrawal["cashCode"].asString in composeTexts(receipt))
        tap(receipt, receipt.getString(R.string.key_button_cancel_transaction))
        assertTrue(texts(receipt).containsAll(listOf("Are you sure you want to cancel this withdrawal?", "Yes, cancel", "No, keep it")))
        // The primary button, "Yes, cancel", cancels the withdrawal.
        clickOn(receipt, "OkDialog", R.id.dialogOkButtonPrimary)
        // Cancelling credits the 42.50 back, returning the balance to 1,250.75.
        Journey.until("the withdrawal to be cancelled") { balance() == 1250.75 }
        // Reads the object fetched earlier, after the cancel.
        assertFalse(withdrawal["canCancel"].asBoolean)
    }

    @Test
    fun cardlessLimitsSheetListsTheDailyThenTheMonthlyLimitOnce() {
        val menu = Journey.signIn()
        openMoveMoney(menu, R.id.withdraw_cash)
        val cardless = Journey.follow(menu, CardLessWithdrawalActivity::class.java)
        Journey.idle(1500)
        tap(cardless, cardless.getString(R.string.key_text_enquire_limits))
        // The sheet draws in its own dialog window, so that window's decor view is searched
        // instead of the activity's.
        val sheet = (cardless.supportFragmentManager.findFragmentByTag("CardlessTransferLimitsBottomSheet") as DialogFragment).dialog!!.window!!.decorView
        val titles = listOf(R.string.daily_limit_title, R.string.monthly_limit_title).map { cardless.getString(it) }
        // Passing true reads the merged semantics nodes, so each element's texts are read together
        // as a user sees them.
        val shown = views(sheet).filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.flatMap { it.texts() }
        // Keeps only the two titles in screen order; a repeated title or a swapped order fails the
        // equality.
        assertEquals(titles, shown.filter { it in titles })
    }
}
