package com.solsaren.poweredby

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jaltatix.lyft.services.dosh.DoshHostTest
import com.solsaren.poweredby.ui.widget.OffersWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import s7.PoweredByDosh

/** The offers widget a host app places in its own layout. */
class WidgetJourneysTest : DoshHostTest() {

    /** The SDK set up and signed in from the host's rewards button, and the widget placed in the host's activity. */
    private fun widgetInHost(): OffersWidget {
        signIn()
        doshService().showDoshRewards()
        awaitValue("offers session") { PoweredByDosh.getInstance()?.component()?.store()?.state?.sessionID }
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        // The README's example host, an AppCompatActivity.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val widget = widgetIn(host)
        host.setContentView(widget, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return widget
    }

    /** As a host's layout inflates it (app:style="1", a vertical list). */
    private fun widgetIn(host: FragmentActivity) = OffersWidget(host, Robolectric.buildAttributeSet().addAttribute(R.attr.style, "1").build())

    /** The widget shows the program's offers to activate; boosting one activates it at the program; its button opens the feed. */
    @Test
    fun theWidgetInAHostLayoutShowsTheProgramsOffersAndBoostingOneActivatesIt() {
        val widget = widgetInHost()
        val rows = widget.findViewById<RecyclerView>(R.id.offersRecyclerView)
        val first = awaitValue("offer rows") { rows.getChildAt(0) }
        val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.activation_title).text.toString() }
        // Of the program's offers, only Green Grocer's is still to activate (Corner Cafe's is activated, Taco Truck's rate not revealed).
        assertEquals(listOf("Green Grocer"), titles)
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.offersButton).visibility)

        first.findViewById<View>(R.id.leftTab).performClick()
        val offerId = "o-grocer-3"
        awaitValue("activation of $offerId") {
            offers.program().member(PoweredByDosh.getInstance()!!.component().analytics().userId()).getAsJsonArray("activated").firstOrNull { it.asString == offerId }
        }

        // The widget's button follows its link into the SDK's feed.
        widget.findViewById<View>(R.id.offersButton).performClick()
        assertEquals("com.solsaren.poweredby.ui.PoweredByFeedActivity", nextScreen(widget.context as FragmentActivity).component!!.className)
    }

    /** While the program is down the widget says so; its button tries again and then shows the offers. */
    @Test
    fun aFailedLoadShowsTheErrorAndTryAgainLoadsTheOffers() {
        val widget = widgetInHost()
        offers.program().setOutage(true)
        // The widget loads at its first layout, which setContentView has asked for.
        val body = widget.findViewById<TextView>(R.id.errorBodyTextView)
        awaitValue("error state") { body.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals(RuntimeEnvironment.getApplication().getString(dosh.core.R.string.dosh_error_generic), body.text.toString())
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.errorLayer).visibility)

        offers.program().setOutage(false)
        widget.findViewById<View>(R.id.errorButton).performClick()
        awaitValue("offer rows") { widget.findViewById<RecyclerView>(R.id.offersRecyclerView).getChildAt(0) }
        assertEquals(View.GONE, widget.findViewById<View>(R.id.errorLayer).visibility)
    }

    /** With no offer left to activate the widget says so, and its button opens the feed. */
    @Test
    fun theEmptyWidgetsButtonOpensTheFeed() {
        offers.program().member("u1001").getAsJsonArray("activated").add("o-grocer-3")
        val widget = widgetInHost()
        awaitValue("empty state") { widget.findViewById<View>(R.id.emptyButton)?.takeIf { it.isShown } }.performClick()
        assertEquals("com.solsaren.poweredby.ui.PoweredByFeedActivity", nextScreen(widget.context as FragmentActivity).component!!.className)
    }

    /** A second widget placed in the activity once the first shows the offers shows them too. */
    @Test
    fun aSecondWidgetInTheSameActivityShowsTheOffers() {
        val first = widgetInHost()
        awaitValue("offer rows") { first.findViewById<RecyclerView>(R.id.offersRecyclerView).getChildAt(0) }
        val second = widgetIn(first.context as FragmentActivity)
        (first.parent as ViewGroup).addView(second, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val row = awaitValue("second widget's rows") { second.findViewById<RecyclerView>(R.id.offersRecyclerView).getChildAt(0) }
        assertEquals("Green Grocer", row.findViewById<TextView>(R.id.activation_title).text.toString())
    }
}
