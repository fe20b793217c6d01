package com.solsaren.poweredby

import android.content.DialogInterface
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.lyft.PlayServicesStandIn
import com.solsaren.poweredby.ui.common.DraggableScrollView
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.toast.ToastManagerFactory
import dosh.core.model.Toast
import dosh.core.model.ToastTheme
import dosh.core.model.ToastType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import rx.schedulers.Schedulers
import java.time.Duration
import java.util.concurrent.CountDownLatch

/**
 * What the feed's rows lead to, as the user meets it: a failed boost's toast and its retry, a toast
 * too long for the screen, the feed's map, a started bonus, the wallet from a redeemed one, a product
 * offer and a location's phone.
 */
class FeedActionsJourneysTest : FeedHostTest() {

    private val app = RuntimeEnvironment.getApplication()

    private fun FragmentActivity.grocer() = feedRow<com.solsaren.poweredby.ui.feed.viewholders.bankoffers.BankOfferHorizontalViewHolder>("Green Grocer row") {
        it is FeedItemWrapper.BankOffer && it.item.id == "o-grocer-3"
    }.itemView

    /** Runs [action] with the computation scheduler's workers held, as on a busy phone: the feed maps its rows after it. */
    private fun <T> busy(action: () -> T): T {
        val release = CountDownLatch(1)
        repeat(Runtime.getRuntime().availableProcessors()) { Schedulers.computation().createWorker().schedule { release.await() } }
        try { return action() } finally { release.countDown() }
    }

    /**
     * With the program out of service a boost fails: its toast slides into sight
     * and the row asks for a tap again, also when the feed's rows are mapped after the failure;
     * back in service, the retry activates the offer.
     */
    @Test
    fun aBoostThatFailsShowsItsToastAndTheRowActivatesOnARetry() {
        val activity = openFeedScreens()
        activity.grocer()
        offers.program().setOutage(true)
        // The toast slides in and shows (it stayed hidden before); its text tells of the failure.
        val toast = busy {
            activity.grocer().findViewById<View>(R.id.leftTab).performClick()
            awaitValue("toast") { activity.findViewById<View>(s7.R.id.toast_view)?.takeIf { it.visibility == View.VISIBLE } }
        }
        assertEquals(app.getString(R.string.dosh_boost_action_error), toast.findViewById<TextView>(R.id.toastBody).text.toString())
        val row = awaitValue("row to tap again") { activity.grocer().takeIf { it.findViewById<View>(R.id.tap_to_boost_label).alpha == 1f } }
        assertEquals(1f, row.findViewById<View>(R.id.boostToggleBackground).alpha)

        offers.program().setOutage(false)
        row.findViewById<View>(R.id.leftTab).performClick()
        awaitValue("activation") { offers.program().member("u1001").getAsJsonArray("activated").map { it.asString }.takeIf { "o-grocer-3" in it } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0f, activity.grocer().findViewById<View>(R.id.tap_to_boost_label).alpha)
    }

    /**
     * A toast longer than the screen, shown as the feed shows its toasts, scrolls its message on an
     * upward swipe (here begun on its close button) and stays in sight.
     */
    @Test
    fun aToastLongerThanTheScreenScrollsOnAnUpwardSwipe() {
        val activity = openFeedScreens()
        // Frames follow the looper's clock, as on a phone; else one idle would run the toast's
        // slide-in, its stay and its slide-out.
        ShadowChoreographer.setPaused(true)
        ToastManagerFactory.getToastManager(activity.window.decorView)!!.showToast(Toast(null, "Your boost could not be activated.\nTry again later.\n".repeat(30), 10_000, ToastTheme.LIGHT, ToastType.PLAIN))
        val toast = awaitValue("toast in sight") { activity.findViewById<DraggableScrollView>(s7.R.id.toast_view)?.takeIf { it.visibility == View.VISIBLE && it.translationY == 0f } }
        assertTrue("message taller than the toast", toast.canScrollVertically(1))
        val close = toast.findViewById<View>(R.id.closeButton)
        val at = Rect().also { close.getDrawingRect(it); toast.offsetDescendantRectToMyCoords(close, it) }
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = MotionEvent.obtain(start, start + 16L * step, action, at.exactCenterX(), at.exactCenterY() - 20f * step, 0)
            .also { toast.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..8).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 8)
        assertEquals(0f, toast.translationY)
        assertTrue("scrolled by ${toast.scrollY}", toast.scrollY > 0)
    }

    /** The feed's "Near you" map shows its venues' markers, and a tap on it opens the offers map. */
    @Test
    fun theFeedsMapShowsItsVenuesAndATapOpensTheOffersMap() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = openFeedScreens()
        val map = activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.MapItemViewHolder>("Near you map") { it is FeedItemWrapper.MapItem && it.venues.isNotEmpty() }
        awaitValue("markers") { PlayServicesStandIn.markers().takeIf { it.isNotEmpty() } }
        assertTrue(texts(map.itemView).toString(), texts(map.itemView).none { "Google Play services" in it })

        map.itemView.performClick()
        awaitValue("offers map") { activity.window.decorView.find(app.getString(R.string.offers_map_title)) }
    }

    /**
     * A started bonus shows as started, its modal offering no second start; its
     * Close returns to the feed with the bonus started once (a second start would be refused), and a
     * brand's feed then opens clean.
     */
    @Test
    fun aStartedBonusShowsStartedWithNoSecondStart() {
        val activity = openFeedScreens()
        val root = activity.window.decorView
        fun row() = activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.bonus.BonusViewHolder>("bonus row") { it is FeedItemWrapper.BonusItem }
        fun clickable(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }
        row().container.getChildAt(0).performClick()
        clickable(awaitValue("start button") { root.find("Start bonus") }).performClick()
        awaitValue("modal closed") { row().takeIf { root.find("Start bonus") == null } }.container.getChildAt(0).performClick()
        awaitValue("started bonus modal") { root.find("Your \$2.00 bonus has started") }
        assertEquals(null, root.find("Start bonus"))
        fun noError() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)).also { assertTrue(texts(root).toString(), texts(root).none { "This bonus is" in it }) }
        awaitValue("its Close") { activity.findViewById<View>(R.id.actionButton)?.takeIf { it.isShown } }.performClick()
        activity.grocer()
        noError()
        assertEquals(listOf("ACTIVATED"), offers.program().member("u1001").getAsJsonArray("bonuses").map { it.asJsonObject["state"].asString }.filter { it == "ACTIVATED" })

        activity.grocer().performClick()
        activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.VenuesViewHolder>("brand feed") { it is FeedItemWrapper.Venues }
        noError()
    }

    /** A redeemed bonus's button leads to the wallet, and Back returns to the feed. */
    @Test
    fun aRedeemedBonusesButtonOpensTheWallet() {
        val activity = openFeedScreens()
        val root = activity.window.decorView
        activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.bonus.BonusViewHolder>("bonus row") { it is FeedItemWrapper.BonusItem }.container.getChildAt(1).performClick()
        generateSequence(awaitValue("wallet button") { root.find("See it in your wallet") }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        awaitValue("wallet") { activity.findViewById<TextView>(R.id.userName)?.takeIf { it.isShown && it.text == "Alex Driver" } }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.bonus.BonusViewHolder>("feed again") { it is FeedItemWrapper.BonusItem }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.findViewById<View>(R.id.userName)?.isShown != true)
    }

    /**
     * In Fuel Stop's feed, opened from the feed's fuel offers, a tap on the car-wash product
     * offer that fails (program out of service, the feed's rows mapped after the failure) leaves it
     * to tap again, and the retry activates it as a product.
     */
    @Test
    fun aProductOfferInItsBrandsFeedActivatesOnATap() {
        val activity = openFeedScreens()
        fun tap(row: View, text: String) = generateSequence(awaitValue(text) { row.find(text) }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        tap(activity.feedRow<androidx.recyclerview.widget.RecyclerView.ViewHolder>("fuel offers") { it is FeedItemWrapper.Grid && it.sectionId == "category-fuel" }.itemView, "Fuel Stop")
        fun product() = generateSequence(awaitValue("car wash") {
            activity.feedRow<RecyclerView.ViewHolder>("products") { it is FeedItemWrapper.Grid && it.sectionId == "brand-b-fuel-stop-products" }.itemView.find("Car wash, 15% back")
        }) { it.parent as? View }.first { it.parent is RecyclerView }
        val product = product()
        offers.program().setOutage(true)
        busy {
            product.performClick()
            awaitValue("toast") { activity.findViewById<View>(s7.R.id.toast_view)?.takeIf { it.visibility == View.VISIBLE } }
        }
        val row = awaitValue("product to tap again") {
            product().takeIf { it.hasOnClickListeners() && it.findViewById<ImageView>(R.id.offer_activation_button).drawable is d8.VectorIcon }
        }
        offers.program().setOutage(false)
        row.performClick()
        awaitValue("product activation at the stand-in") { offers.program().member("u1001").getAsJsonArray("activated").map { it.asString }.takeIf { "o-fuel-wash" in it } }
    }

    /** A location's phone in a brand feed's venues row offers to call it, and the call opens the dialer. */
    @Test
    fun aLocationsPhoneInTheVenuesRowOffersToCallIt() {
        val activity = openFeedScreens()
        activity.grocer().performClick()
        val venues = activity.feedRow<com.solsaren.poweredby.ui.feed.viewholders.VenuesViewHolder>("venues row") { it is FeedItemWrapper.Venues }
        venues.itemView.find("(510) 555-0134")!!.performClick()
        val dialog = awaitValue("call dialog") { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        assertEquals("Call Green Grocer", shadowOf(dialog).title.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(Uri.parse("tel:15105550134"), awaitValue("dialer") { shadowOf(activity).nextStartedActivity }.data)
    }
}
