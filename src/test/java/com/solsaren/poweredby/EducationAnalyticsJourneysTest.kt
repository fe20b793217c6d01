package com.solsaren.poweredby

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jaltatix.lyft.services.dosh.DoshHostTest
import com.solsaren.poweredby.model.push.DoshPushPayload
import com.solsaren.poweredby.ui.programeducation.ProgramEducationFragment
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManager
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewImpressionExtractor
import com.solsaren.poweredby.ui.tracking.viewtrackers.RecyclerViewTracker
import dosh.cae.event.ImpressionMetadata
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import s7.PoweredByDosh
import java.util.AbstractMap.SimpleEntry

/** The SDK's education screens, its impressions and analytics, its push payload. */
class EducationAnalyticsJourneysTest : DoshHostTest() {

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
        val offers = Offers(signedInHost())
        val cae = PoweredByDosh.getInstance()!!.component().analytics()
        awaitValue("rows laid out") { offers.list.getChildAt(2) }
        return offers to ImpressionTrackerManagerFactory(cae, cae).getImpressionTrackerManager(RecyclerViewTracker(offers.list, offers))
    }

    private fun uploadedOfferIds(count: Int) = awaitValue("$count impressions") {
        offers.program().events().filter { it.getAsJsonObject("body")?.get("name")?.asString == "ContentFeedItemViewed" }.takeIf { it.size >= count }
    }.map { it.getAsJsonObject("body").getAsJsonObject("metadata").get("offerId").asString to it.get("userId").asString }

    /** Offers the user saw for a second are recorded once each, with the user, and uploaded to the program. */
    @Test
    fun offersSeenForASecondAreUploadedAsImpressionsOfTheUser() {
        val (shown, manager) = trackedOffers()
        at(0)
        manager.onResume()
        at(1_200)
        shown.list.scrollBy(0, 1)
        manager.onPause()
        val user = PoweredByDosh.getInstance()!!.component().analytics().userId()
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

    /**
     * A batch the program refuses (here during an outage) is kept while it is young, even when refused more
     * often than a batch's retries, and sent with the next upload once it is back.
     */
    @Test
    fun impressionsRefusedDuringAnOutageAreSentOnceTheProgramIsBack() {
        signedInHost()
        val cae = PoweredByDosh.getInstance()!!.component().analytics()
        fun seen(id: Int) = cae.track(ImpressionMetadata("offer-$id", "ContentFeedItemViewed", listOf(SimpleEntry<String, Any>("offerId", "offer-$id")), null))
        offers.program().setOutage(true)
        // Each offer, seen after the last upload, starts a batch; every upload resends them all, so offer-0's is refused 9 times.
        for (id in 0..8) {
            seen(id)
            Thread.sleep(1_000)
        }
        offers.program().setOutage(false)
        assertEquals(0, offers.program().count("ContentFeedItemViewed"))
        seen(9)
        assertEquals((0..9).map { "offer-$it" }, uploadedOfferIds(10).map { it.first }.sorted())
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun signedInHost(): FragmentActivity {
        signIn()
        doshService().showDoshRewards()
        awaitValue("offers session") { PoweredByDosh.getInstance()?.component()?.store()?.state?.sessionID }
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * The host shows the program's education; it loads the alert the program serves (title,
     * subtitle, one row a card), and its button follows the alert's link into the SDK's feed.
     */
    @Test
    fun programEducationShowsTheProgramsAlertAndItsButtonOpensTheOffers() {
        val host = signedInHost()
        ProgramEducationFragment.newInstance("how-it-works", null, null).show(host.supportFragmentManager, ProgramEducationFragment.TAG)
        val shown = awaitValue("education") { host.supportFragmentManager.findFragmentByTag(ProgramEducationFragment.TAG)?.view?.takeIf { "Get cash back" in texts(it) } }
        assertEquals(
            listOf("How cash back works", "Three steps to your first reward", "Link a card", "Link the debit or credit card you pay with.",
                "Shop as usual", "Pay at a participating store with your linked card.", "Get cash back",
                "Cash back reaches your wallet once the purchase settles.", "Got it"),
            texts(shown).dropWhile { it != "How cash back works" })
        awaitValue("education viewed") { offers.program().count("ProgramEducationViewed").takeIf { it == 1L } }

        shown.findViewById<View>(R.id.programEducationPrimaryBtn).performClick()
        val feed = awaitValue("feed") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("com.solsaren.poweredby.ui.PoweredByFeedActivity", feed.component?.className)
        assertEquals("poweredbydosh://offers", feed.getParcelableExtra("dosh_deep_link_extra", Uri::class.java).toString())
        awaitValue("dismissed") { host.supportFragmentManager.findFragmentByTag(ProgramEducationFragment.TAG)?.let { null } ?: true }
    }

    /** An education shown without an alert's id shows the program's message in the error modal, whose button closes the education. */
    @Test
    fun programEducationWithoutAnAlertShowsTheErrorAndClosesFromIt() {
        val host = signedInHost()
        ProgramEducationFragment.newInstance("", null, null).show(host.supportFragmentManager, ProgramEducationFragment.TAG)
        val education = awaitValue("education") { host.supportFragmentManager.findFragmentByTag(ProgramEducationFragment.TAG) }
        val modal = awaitValue("error modal") { education.childFragmentManager.fragments.firstOrNull()?.view?.takeIf { "OK" in texts(it) } }
        assertTrue("This information isn't available right now. Please try again later." in texts(modal))
        assertEquals(listOf<String>(), texts(education.requireView().findViewById(R.id.programEducationTitle)))
        modal.findViewById<View>(R.id.action_buttons_primary).performClick()
        awaitValue("dismissed") { host.supportFragmentManager.findFragmentByTag(ProgramEducationFragment.TAG)?.let { null } ?: true }
    }

    /** An education shown without an alert's id after one with an alert shows none of the earlier alert's cards. */
    @Test
    fun programEducationWithoutAnAlertAfterAnotherShowsNoneOfItsCards() {
        val first = signedInHost()
        ProgramEducationFragment.newInstance("how-it-works", null, null).show(first.supportFragmentManager, ProgramEducationFragment.TAG)
        awaitValue("education") { first.supportFragmentManager.findFragmentByTag(ProgramEducationFragment.TAG)?.view?.takeIf { "Get cash back" in texts(it) } }

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ProgramEducationFragment.newInstance("", null, null).show(host.supportFragmentManager, ProgramEducationFragment.TAG)
        val education = awaitValue("education") { host.supportFragmentManager.findFragmentByTag(ProgramEducationFragment.TAG) }
        awaitValue("error modal") { education.childFragmentManager.fragments.firstOrNull()?.view?.takeIf { "OK" in texts(it) } }
        assertEquals(listOf<String>(), texts(education.requireView()).filter { it in listOf("How cash back works", "Link a card", "Get cash back") })
    }

    /** The boost education, built by the SDK's fragment factory, shows and records that the member has seen it. */
    @Test
    fun theBoostEducationIsBuiltByTheSdksFactoryAndRecordedAsSeen() {
        val host = signedInHost()
        host.supportFragmentManager.fragmentFactory = PoweredByDosh.getInstance()!!.component().fragmentFactory()
        @Suppress("UNCHECKED_CAST")
        val boost = Class.forName("com.solsaren.poweredby.ui.boost.BoostEducationFragment") as Class<androidx.fragment.app.Fragment>
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, boost, null).commitNow()
        awaitValue("boost education") { host.findViewById<View>(R.id.boost_education_button)?.takeIf { it.isShown } }
        assertEquals(listOf("boost_education_header", "boost_education_title", "boost_education_body", "OK"),
            texts(host.findViewById<View>(R.id.boost_education_header).parent as View))
        assertEquals(true, dosh.core.arch.utils.GlobalPreferences(host).get("user_has_seen_boost_education", false))
    }

    /** The cash-back-received payload of a push reaches the host as JSON and is handed on in an intent. */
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
