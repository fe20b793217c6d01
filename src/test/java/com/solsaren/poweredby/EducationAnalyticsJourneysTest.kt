package com.solsaren.poweredby

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jaltatix.lyft.services.dosh.DoshHostTest
import com.solsaren.poweredby.model.push.DoshPushPayload
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManager
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewImpressionExtractor
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewTracker
import dosh.cae.event.ImpressionMetadata
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import s7.e_2
import java.util.AbstractMap.SimpleEntry

/** Jobs 60, 63 and 65: the SDK's education screens, its impressions and analytics, its push payload. */
class EducationAnalyticsJourneysTest : DoshHostTest() {

    /** The SDK keeps its first set-up for the process; each test sets it up afresh against its own stand-in. */
    @Before
    fun freshSdk() = e_2::class.java.getDeclaredField("instance").run { isAccessible = true; set(null, null) }

    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    /** A host's list of three offers; each row is 45% of the list's height, so the third starts below half seen. */
    private inner class Offers(host: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerViewImpressionExtractor<Int> {
        val list = RecyclerView(host).also { it.layoutManager = LinearLayoutManager(host); it.adapter = this; host.setContentView(it) }
        override fun getItemCount() = 3
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, list.height * 45 / 100)
        }
        override fun getTrackingInfo(key: Int) = listOf(ImpressionMetadata("offer-$key", "ContentFeedItemViewed", listOf(SimpleEntry<String, Any>("offerId", "offer-$key")), null))
    }

    private fun at(millis: Long) = DateTimeUtils.setCurrentMillisFixed(millis)

    /** The SDK set up and signed in from the host's rewards button; the impressions of the host's list go to its analytics. */
    private fun trackedOffers(): Pair<Offers, ImpressionTrackerManager> {
        signIn()
        doshService().showDoshRewards()
        awaitValue("offers session") { e_2.h.a()?.f()?.p()?.state?.sessionID }
        val cae = e_2.h.a()!!.f().d()
        val offers = Offers(Robolectric.buildActivity(Activity::class.java).setup().get())
        awaitValue("rows laid out") { offers.list.getChildAt(2) }
        return offers to ImpressionTrackerManagerFactory(cae, cae).getImpressionTrackerManager(RecyclerViewTracker(offers.list, offers))
    }

    private fun uploadedOfferIds(count: Int) = awaitValue("$count impressions") {
        offers.program().events().filter { it.getAsJsonObject("body")?.get("name")?.asString == "ContentFeedItemViewed" }.takeIf { it.size >= count }
    }.map { it.getAsJsonObject("body").getAsJsonObject("metadata").get("offerId").asString to it.get("userId").asString }

    /** Job 63: offers the user saw for a second are recorded once each, with the user, and uploaded to the program. */
    @Test
    fun offersSeenForASecondAreUploadedAsImpressionsOfTheUser() {
        val (shown, manager) = trackedOffers()
        at(0)
        manager.onResume()
        at(1_200)
        shown.list.scrollBy(0, 1)
        manager.onPause()
        val user = e_2.h.a()!!.f().d().userId()
        assertEquals(listOf("offer-0" to user, "offer-1" to user), uploadedOfferIds(2).sortedBy { it.first })
    }

    /**
     * An offer that leaves the screen before its second is not counted; one still on screen when the
     * list pauses is, once its second has passed; one less than half seen never is.
     */
    @Test
    fun onlyOffersSeenLongEnoughCountAndTheScreenPausingSendsThoseStillShown() {
        val (shown, manager) = trackedOffers()
        at(0)
        manager.onResume()
        at(400)
        shown.list.scrollBy(0, shown.list.height * 35 / 100)
        at(1_100)
        shown.list.scrollBy(0, 1)
        at(1_500)
        manager.onPause()
        assertEquals(listOf("offer-1", "offer-2"), uploadedOfferIds(2).map { it.first }.sorted())
        Thread.sleep(1_000)
        assertEquals(2, offers.program().count("ContentFeedItemViewed"))
    }

    /** Job 65: the cash-back-received payload of a push reaches the host as JSON and is handed on in an intent. */
    @Test
    fun aCashBackReceivedPushPayloadIsParsedAndHandedOn() {
        val json = """{"cashBackReceived": {"title": "You earned ${'$'}2.50", "detail": "Cash back from Blue Bottle",
            "logo": {"url": "https://img.example/blue-bottle.png", "scalingMode": "FIT"}, "button": {"title": "View wallet"}}}"""
        val payload = Gson().fromJson(json, DoshPushPayload::class.java)
        val parcel = Parcel.obtain().apply { Intent().putExtra("dosh_push", payload).writeToParcel(this, 0); setDataPosition(0) }
        val handedOn = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(DoshPushPayload::class.java.classLoader) }
            .getParcelableExtra("dosh_push", DoshPushPayload::class.java)!!
        assertEquals(payload, handedOn)
        assertEquals("You earned $2.50", handedOn.cashBackReceived.title)
        assertEquals("Cash back from Blue Bottle", handedOn.cashBackReceived.detail)
        assertEquals("https://img.example/blue-bottle.png", handedOn.cashBackReceived.logo.url)
    }
}
