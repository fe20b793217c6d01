package com.solsaren.poweredby

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.lyft.services.dosh.DoshHostTest
import com.solsaren.poweredby.ui.TransactionViewModel
import com.solsaren.poweredby.ui.wallet.TransactionAdapter
import com.solsaren.poweredby.ui.wallet.TransactionsListener
import dosh.core.ui.TransactionItemWrapper
import com.solsaren.poweredby.ui.cardlinking.CardSecurityModalFragment
import com.solsaren.poweredby.ui.cardlinking.LinkCardFragment
import com.solsaren.poweredby.ui.cardlinking.LinkCardViewModel
import com.solsaren.poweredby.ui.cardlinking.PoweredByCardLinkTranslator
import com.solsaren.poweredby.ui.cardlinking.PoweredByLinkCardFragment
import com.solsaren.poweredby.ui.cards.CardsTabViewModel
import com.solsaren.poweredby.ui.cards.PoweredByCardsFragment
import com.solsaren.poweredby.ui.cards.PoweredByCardsTabTranslator
import com.solsaren.poweredby.ui.common.nav.PoweredByNavHostFragment
import com.solsaren.poweredby.ui.common.nav.PoweredbyLinkCardViewModel
import dosh.core.arch.redux.translator.PoweredByFeatureTranslator
import dosh.core.arch.redux.translator.PoweredByTravelTranslator
import dosh.core.arch.utils.GlobalPreferences
import dosh.core.model.UrlAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import s7.e_2
import w7.NavDestination
import y7.DeepLinkRoute

/**
 * The signed-in user's cards and wallet in the offers SDK, reached by the SDK's deep links. The
 * SDK's feed activity does not host its navigation yet (the feed screens are not built), so a host
 * activity shows the SDK's nav host, with the screens and view models the SDK's factories would
 * give, and a blank screen where the feed will be.
 */
class CardsAndWalletJourneysTest : DoshHostTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openSdkAt(deepLink: String): FragmentActivity {
        signIn()
        doshService().showDoshRewards()
        val sdk = awaitValue("offers session") { e_2.h.a()?.takeIf { it.f().p().state.sessionID != null } }
        val store = sdk.f().p()
        val analytics = sdk.f().d()
        val models = viewModelFactory {
            initializer { CardsTabViewModel(app, store, PoweredByCardsTabTranslator()) }
            addInitializer(LinkCardViewModel::class) {
                PoweredbyLinkCardViewModel(app, store, GlobalPreferences(app), analytics, analytics, PoweredByFeatureTranslator(), PoweredByCardLinkTranslator(), PoweredByTravelTranslator())
            }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                PoweredByCardsFragment::class.java.name -> PoweredByCardsFragment(models, analytics, analytics)
                LinkCardFragment::class.java.name -> PoweredByLinkCardFragment(models, analytics, analytics)
                CardSecurityModalFragment::class.java.name -> CardSecurityModalFragment(analytics)
                "com.solsaren.poweredby.ui.feed.contentfeed.PoweredByContentFeedFragment" -> Fragment()
                else -> super.instantiate(classLoader, className)
            }
        }
        val host = PoweredByNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // As the feed activity opens the deep link it was started with.
        w7.h_2.g.a()!!.k(NavDestination.DeepLink(UrlAction(DeepLinkRoute.fromUri(Uri.parse(deepLink))!!.action, null), true))
        return activity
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
        awaitValue("card rules") { e_2.h.a()!!.f().p().state.linkCardAppState.cardLinkConfiguration }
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

    /** Job 57: from the cards screen the user adds a card; the vault's nonce links it and it is listed. */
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

    /** Job 58: the user renames the linked card from its sheet, then unlinks it. */
    @Test
    fun aLinkedCardIsRenamedThenUnlinkedFromItsSheet() {
        val activity = openSdkAt("dosh://cards")
        activity.cardRows(1).getChildAt(0).performClick()
        sheetButton(R.id.editCardNicknameButton).performClick()
        val nickname = activity.cardRows(1).getChildAt(0).findViewById<EditText>(R.id.nickname_edit_text)
        nickname.setText("  Groceries ")
        nickname.onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitValue("renamed card") { member().getAsJsonArray("cards")[0].asJsonObject.get("cardName").asString.takeIf { it == "Groceries" } }

        activity.cardRows(1).getChildAt(0).performClick()
        sheetButton(R.id.removeCardButton).performClick()
        val confirm = awaitValue("confirmation") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        confirm.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        awaitValue("unlinked card") { member().getAsJsonArray("cards").takeIf { it.isEmpty } }
        awaitValue("no cards") { activity.findViewById<View>(R.id.cardsEmptyLayout)?.takeIf { it.isShown } }
        awaitValue("unlink event") { offers.program().count("CardDeLinked").takeIf { it == 1L } }
    }

    /**
     * Job 59, as far as it is built: the account activity screen stays out (its transaction
     * dialogs are not built, see the README), so a host list shows the wallet's rows from the SDK's
     * transaction view model: the pending cash back, then the settled ones, a failed one with its
     * reason, and the header's earnings.
     */
    @Test
    fun theWalletListsPendingSucceededAndFailedCashBack() {
        signIn()
        doshService().showDoshRewards()
        val store = awaitValue("offers session") { e_2.h.a()?.f()?.p()?.takeIf { it.state.sessionID != null } }
        val wallet = TransactionViewModel(app, store)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = TransactionAdapter(host, object : TransactionsListener {
            override fun onItemClicked(wrapperItem: TransactionItemWrapper) = Unit
            override fun onDeepLinkAction(action: UrlAction?) = Unit
            override fun onDonationClicked() = Unit
            override fun onTransferClicked() = Unit
        })
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        wallet.transactions.observeForever { model -> model.transactions?.let(adapter::setItems) }
        wallet.screenSeen()
        wallet.refresh()

        val rows = awaitValue("wallet rows") { wallet.transactions.value?.transactions?.takeIf { it.isNotEmpty() } }
        assertEquals(
            listOf("RewardSummaryInfo", "PendingHeader", "Pending", "LineSeparator", "RecentHeader", "SucceedTransaction", "FailedTransaction", "SucceedTransaction", "SucceedTransaction"),
            rows.map { it.javaClass.simpleName }
        )
        assertEquals("\$1.38 earned", wallet.header.value?.headerDetail)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        fun texts(row: Int) = (list.getChildAt(row) as ViewGroup).let { group ->
            generateSequence(listOf<View>(group)) { views -> views.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }
                .flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        }
        assertTrue(texts(2).containsAll(listOf("Corner Cafe", "\$0.35", "Usually settles within 3 days")))
        assertTrue(texts(6).containsAll(listOf("Green Grocer (Purchase was refunded)", "\$3.00")))
        awaitValue("screen event") { offers.program().count("AccountSummaryScreen").takeIf { it == 1L } }
    }
}
