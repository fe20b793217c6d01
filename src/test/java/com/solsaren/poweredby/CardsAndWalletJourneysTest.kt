package com.solsaren.poweredby

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import dosh.core.model.UrlAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import s7.PoweredByDosh
import java.time.Duration
import w7.NavDestination
import w7.Voyage
import y7.DeepLinkRoute

/**
 * The signed-in user's cards and wallet in the offers SDK, opened at the SDK's deep links as a host
 * app opens them (`PoweredByDosh.openRoute`): the SDK's feed activity, its nav host and the screens its
 * fragment and view-model factories build.
 */
class CardsAndWalletJourneysTest : FeedHostTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openSdkAt(deepLink: String): FragmentActivity {
        signIn()
        doshService().showDoshRewards()
        awaitValue("feed activity") { shadowOf(app).nextStartedActivity }
        awaitValue("offers session") { PoweredByDosh.getInstance()?.takeIf { it.component().store().state.sessionID != null } }
        return openAt(deepLink)
    }

    private fun FragmentActivity.text(id: Int) = awaitValue("view $id") { findViewById<TextView>(id)?.takeIf { it.isShown } }

    private fun FragmentActivity.cardRows(count: Int): RecyclerView = awaitValue("$count cards") {
        findViewById<RecyclerView>(R.id.cardListRecyclerView)?.takeIf { it.adapter?.itemCount == count && it.childCount == count }
    }

    private fun sheetButton(id: Int): View =
        awaitValue("card sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id) }

    /** Types a card into the form; answers whether the form may be submitted. */
    /** The card form, once the card link rules it checks numbers against have arrived. */
    private fun FragmentActivity.cardNumber(): EditText {
        awaitValue("card rules") { PoweredByDosh.getInstance()!!.component().store().state.linkCardAppState.cardLinkConfiguration }
        return text(R.id.link_card_number) as EditText
    }

    private fun FragmentActivity.fillCard(number: String, expiry: String, code: String, zip: String): Boolean {
        listOf(R.id.link_card_number to number, R.id.link_card_expiration to expiry, R.id.link_card_cvv to code).forEach { (id, value) -> (text(id) as EditText).type(value) }
        val submit = findViewById<View>(R.id.link_card_submit)
        assertEquals(false, submit.isEnabled)
        (text(R.id.link_card_zip) as EditText).type(zip)
        return submit.isEnabled
    }

    private fun member() = offers.program().member("u1001")

    private fun EditText.type(text: String) {
        requestFocus()
        setText(text)
    }

    /** From the cards screen the user adds a card; the vault's nonce links it and it is listed. */
    @Test
    fun aCardAddedFromTheCardsScreenIsVaultedLinkedAndListed() {
        val activity = openSdkAt("dosh://cards")
        activity.cardRows(1)
        activity.findViewById<View>(R.id.addCreditCardButton).performClick()

        val number = activity.cardNumber()
        // A network the rules refuse is turned away before anything is sent.
        number.type("6011000990139424")
        assertEquals("Card not supported", activity.text(R.id.link_card_error).text)
        activity.fillCard("4111111111111111", "12/30", "123", "94105")
        activity.findViewById<View>(R.id.link_card_submit).performClick()

        assertEquals(app.getString(R.string.link_card_success_title), activity.text(R.id.link_card_success_title).text)
        val linked = member().getAsJsonArray("cards").map { it.asJsonObject }
        assertEquals(listOf("4242", "1111"), linked.map { it.get("last").asString })
        assertEquals("VISA", linked[1].get("cardNetwork").asString)
        awaitValue("link event") { offers.program().count("CardLinked").takeIf { it == 1L } }

        repeat(2) { activity.onBackPressedDispatcher.onBackPressed() }
        val rows = activity.cardRows(2)
        assertEquals(listOf("4242", "1111"), (0..1).map { rows.getChildAt(it).findViewById<TextView>(R.id.cardDigits).text.toString() })
    }

    /** The card form turns away a number no rule knows, an expired card, and a card linked already. */
    @Test
    fun theCardFormTurnsAwayUnknownNumbersExpiredCardsAndACardLinkedTwice() {
        val activity = openSdkAt("dosh://link_card")
        activity.cardNumber().type("9111111111111111")
        assertEquals("Invalid card", activity.text(R.id.link_card_error).text)
        assertEquals(false, activity.fillCard("5555555555554444", "01/20", "123", "94105"))
        (activity.text(R.id.link_card_expiration) as EditText).type("12/30")
        activity.findViewById<View>(R.id.link_card_submit).apply { assertTrue(isEnabled) }.performClick()

        activity.text(R.id.link_card_success_button).performClick()
        assertTrue(activity.fillCard("5555555555554444", "12/30", "123", "94105"))
        activity.findViewById<View>(R.id.link_card_submit).performClick()
        assertEquals("This card is already linked", activity.text(R.id.link_card_error).text)
        assertEquals(listOf("4242", "4444"), member().getAsJsonArray("cards").map { it.asJsonObject.get("last").asString })
    }

    /** The user renames the linked card from its sheet, takes the name off, then unlinks the card. */
    @Test
    fun aLinkedCardIsRenamedThenUnlinkedFromItsSheet() {
        val activity = openSdkAt("dosh://cards")
        // The sheet's edit asks for the keyboard 100 ms later; the user types once it is up.
        fun typeNickname(text: String) {
            activity.cardRows(1).getChildAt(0).performClick()
            sheetButton(R.id.editCardNicknameButton).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            activity.cardRows(1).getChildAt(0).findViewById<EditText>(R.id.nickname_edit_text).apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        typeNickname("  Groceries ")
        awaitValue("renamed card") { member().getAsJsonArray("cards")[0].asJsonObject.get("cardName").asString.takeIf { it == "Groceries" } }
        // A blank nickname takes it off: the row shows what is stored, none, with the prompt to add one.
        typeNickname("   ")
        awaitValue("nickname taken off") { member().getAsJsonArray("cards")[0].asJsonObject.get("cardName").takeIf { it.isJsonNull } }
        val row = awaitValue("row without nickname") { activity.cardRows(1).getChildAt(0).findViewById<EditText>(R.id.nickname_edit_text).takeIf { it.text.isEmpty() && !it.hasFocus() } }
        assertEquals(activity.getString(R.string.add_nickname_hint), row.hint.toString())

        activity.cardRows(1).getChildAt(0).performClick()
        sheetButton(R.id.removeCardButton).performClick()
        val confirm = awaitValue("confirmation") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        confirm.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        awaitValue("unlinked card") { member().getAsJsonArray("cards").takeIf { it.isEmpty } }
        awaitValue("no cards") { activity.findViewById<View>(R.id.cardsEmptyLayout)?.takeIf { it.isShown } }
        awaitValue("unlink event") { offers.program().count("CardDeLinked").takeIf { it == 1L } }
    }

    /** An unlinking that fails (the program out of service) shows its error modal, and the card stays linked. */
    @Test
    fun aFailedUnlinkingShowsItsError() {
        val activity = openSdkAt("dosh://cards")
        activity.cardRows(1).getChildAt(0).performClick()
        sheetButton(R.id.removeCardButton).performClick()
        val confirm = awaitValue("confirmation") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        offers.program().setOutage(true)
        confirm.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        awaitValue("error modal") { activity.window.decorView.find(activity.getString(R.string.dosh_ok)) }
        offers.program().setOutage(false)
        assertEquals(1, member().getAsJsonArray("cards").size())
    }

    /**
     * The account activity lists the pending cash back, then the settled ones (a failed one
     * with its reason) under the earnings; a row's alert opens on a tap, and a failed one's action
     * button follows its link (to the store's offers).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the member's header over seven rows
    fun theAccountActivityListsPendingSucceededAndFailedCashBackAndTheirAlerts() {
        val activity = openSdkAt("dosh://account_summary")
        val list = awaitValue("wallet rows") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.isShown && it.childCount > 6 } }
        fun texts(row: Int) = (list.getChildAt(row) as ViewGroup).let { group ->
            generateSequence(listOf<View>(group)) { views -> views.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
                .flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        }
        assertTrue(texts(2).containsAll(listOf("Corner Cafe", "\$0.35", "Usually settles within 3 days")))
        assertTrue(texts(6).containsAll(listOf("Green Grocer (Purchase was refunded)", "\$3.00")))
        // The header names the member over their earnings.
        assertEquals(listOf("Alex Driver", "\$1.38 earned"), listOf(R.id.userName, R.id.description).map { activity.text(it).text.toString() })
        awaitValue("screen event") { offers.program().count("AccountSummaryScreen").takeIf { it == 1L } }

        fun dialog(title: String) = awaitValue(title) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.title)?.text == title } }
        list.getChildAt(2).performClick()
        val pending = dialog("Cash back on its way")
        pending.findViewById<ViewGroup>(R.id.buttons).findViewWithText("Got it")!!.performClick()
        awaitValue("closed alert") { pending.takeUnless { it.isShowing } }
        list.getChildAt(6).performClick()
        dialog("Cash back reversed").findViewById<ViewGroup>(R.id.buttons).findViewWithText("See its offers")!!.performClick()
        awaitValue("brand feed") { (activity.window.decorView as ViewGroup).findViewWithText("Green Grocer offers") }
    }

    /**
     * A deep link the host opens the SDK at leads to its screen, over the feed, where
     * back returns; so do the links followed inside the feed (as its rows follow them): the cards,
     * the settings and the search.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the settings' rows show
    fun aDeepLinkOpensItsScreenOverTheFeed() {
        val activity = openSdkAt("dosh://cards")
        activity.cardRows(1)
        fun backToTheFeed(left: Int) {
            activity.onBackPressedDispatcher.onBackPressed()
            awaitValue("feed") { activity.findViewById<View>(R.id.contentFeedContainer)?.takeIf { it.isShown && activity.findViewById<View>(left)?.isShown != true } }
            assertFalse(activity.isFinishing)
        }
        backToTheFeed(R.id.cardListRecyclerView)
        assertNull(DeepLinkRoute.fromUri(Uri.parse("dosh://nowhere")))

        fun follow(link: String) = Voyage.getInstance()!!.navigate(NavDestination.DeepLink(UrlAction(DeepLinkRoute.fromUri(Uri.parse(link))!!.action, null)))
        follow("dosh://cards")
        activity.cardRows(1)
        backToTheFeed(R.id.cardListRecyclerView)
        follow("dosh://settings")
        awaitValue("settings") { activity.window.decorView.find("How cash back works") }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.feedRow<RecyclerView.ViewHolder>("feed after the settings") { it is com.solsaren.poweredby.ui.feed.FeedItemWrapper.BonusItem }
        assertEquals(null, activity.window.decorView.find("How cash back works"))
        assertFalse(activity.isFinishing)
        follow("dosh://search_edit?termPlaceholder=Find%20a%20store")
        activity.text(R.id.safeSearchTermField)
        backToTheFeed(R.id.safeSearchTermField)
    }

    private val feed get() = PoweredByDosh.getInstance()!!.component().store().state.feedAppState.getFeedEntryByAction(dosh.core.deeplink.DeepLinkAction.FeedNavigation.MAIN_FEED)

    /** A search link opened at launch searches the feed, as it does inside it. */
    @Test
    fun aSearchLinkAtLaunchSearchesTheFeed() {
        openSdkAt("dosh://offers_search?term=taco")
        awaitValue("searched feed") { feed?.takeIf { it.searchTermToDisplay == "taco" && !it.pagedData.loading } }
    }

    /** The search opened at launch finds a place; picked, the feed is searched there and the screens settle. */
    @Test
    fun theSearchOpenedAtLaunchFindsAPlaceAndSearchesThere() {
        val activity = openSdkAt("dosh://search_edit?termPlaceholder=Find%20a%20store")
        val term = activity.text(R.id.safeSearchTermField) as EditText
        assertEquals("Find a store", term.hint.toString())
        (activity.text(R.id.searchInput) as EditText).apply { requestFocus() }.setText("oakl")
        val place = awaitValue("places found") { activity.window.decorView.find("Oakland, CA") }
        activity.settles { generateSequence(place) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() }
        awaitValue("searched place") { feed?.searchLocationToDisplay?.takeIf { it == "Oakland, CA" } }
    }

    /** The welcome-offer link at launch opens the welcome modal with the program's offers. */
    @Test
    fun theWelcomeOfferLinkAtLaunchShowsItsOffers() {
        val activity = openSdkAt("dosh://welcome_offer")
        awaitValue("welcome modal") { activity.text(R.id.welcome_offer_modal_title).text.toString().takeIf { it == "Pick your welcome offer" } }
    }

    /** The feed's first row shows the member's earnings; a tap on it opens their account activity. */
    @Test
    fun theFeedsEarningsRowOpensTheAccountActivity() {
        val activity = openFeedScreens()
        val row = activity.feedRow<RecyclerView.ViewHolder>("earnings row") { it is com.solsaren.poweredby.ui.feed.FeedItemWrapper.AccountSummaryCard }
        assertEquals(listOf("Alex Driver", "Your cash back", "Lifetime", "\$1.38"), texts(row.itemView))
        row.itemView.performClick()
        awaitValue("account activity") { activity.window.decorView.find("\$1.38 earned") }
        assertEquals("Alex Driver", activity.text(R.id.userName).text.toString())
    }

    /** The settings link opens the program's settings, and each of its rows opens its screen: the educational alert, card linking. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: all the settings' rows in sight
    fun theSettingsLinkShowsTheSettingsWhoseRowsOpenTheirScreens() {
        val activity = openSdkAt("dosh://settings")
        val root = activity.window.decorView
        val list = generateSequence(awaitValue("settings") { root.find("How cash back works") }) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
        assertEquals(listOf("Link a card", "How cash back works"),
            (list.adapter as com.solsaren.poweredby.ui.feed.FeedAdapter).items.filterIsInstance<com.solsaren.poweredby.ui.feed.FeedItemWrapper.SettingRow>().map { it.item.title })
        fun open(row: String) = activity.settles { generateSequence(root.find(row)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() }
        open("How cash back works")
        val alert = awaitValue("alert") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.window?.decorView?.find("How cash back works") != null } }
        activity.settles { alert.dismiss() }
        open("Link a card")
        activity.cardNumber()
    }

    private fun ViewGroup.findViewWithText(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }
}
