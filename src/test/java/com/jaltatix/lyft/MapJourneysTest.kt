package com.jaltatix.lyft

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.lyft.ui.atm.AtmLocatorActivity
import com.jaltatix.lyft.ui.atm.AtmLocatorFilterBottomSheet
import com.jaltatix.lyft.ui.rewards.RewardsMapActivity
import com.jaltatix.lyft.ui.upside.UpsideRewardDetailActivity
import com.jaltatix.api.client.infrastructure.ApiClient
import androidx.fragment.app.DialogFragment
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import com.jaltatix.core.viewmodel.rewards.MapState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The map screens from the launcher, on a device whose user allowed the location (Play services and the
 * device's position are [PlayServicesStandIn]'s).
 */
@RunWith(RobolectricTestRunner::class)
class MapJourneysTest {

    @Before
    fun start() {
        Journey.start()
        // Granted on the shadow application, so a screen that checks location permission finds it
        // held instead of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun stop() = Journey.stop()

    /**
     * Reads the ATMs from the adapter's items rather than the drawn rows; an adapter of another
     * type, or no adapter, gives an empty list, so the waits below keep polling instead of failing
     * at once.
     */
    private fun names(list: RecyclerView) =
        (list.adapter as? RecyclerViewAdapterImpl<*>)?.items.orEmpty().filterIsInstance<AtmLocation>().map { it.locName }

    @Test
    fun atmFinderListsTheNearbyAtmsFiltersThemAndSearchesAnotherArea() {
        val home = Journey.signIn()
        home.findViewById<View>(R.id.menu_deposit).performClick()
        Journey.idle()
        assertEquals("Find an ATM", home.findViewById<TextView>(R.id.tv_atm_finder).text.toString())
        // Drains every start queued so far; without it, Journey.follow would take home's own
        // earlier start of MenuActivity and fail its class check.
        while (shadowOf(home).nextStartedActivity != null) Unit  // home has started itself (MenuActivity) once by now
        home.findViewById<View>(R.id.tv_atm_finder).performClick()
        val finder = Journey.follow(home, AtmLocatorActivity::class.java)
        val list = finder.findViewById<RecyclerView>(R.id.view_atm_locator_list)
        // Within the 4 km searched around the device: the San Francisco ATM is not.
        Journey.until("the nearby ATMs") { names(list).size == 2 }
        // The order of the list is asserted too, not only its members.
        assertEquals(listOf("Downtown ATM", "Lake Merritt ATM"), names(list))
        // The map's markers must match the listed ATMs one for one and in the same order.
        assertEquals(names(list), PlayServicesStandIn.markers())

        filter(finder, R.id.radio_low_fee)
        // The wait needs the exact list, so a list that has not yet dropped the other ATM keeps
        // polling.
        Journey.until("the low-fee ATMs") { names(list) == listOf("Lake Merritt ATM") }
        assertEquals(View.VISIBLE, finder.findViewById<View>(R.id.tvLowFeeFilterChip).visibility)

        // The sheet's Clear takes the low-fee filter off.
        finder.findViewById<View>(R.id.imv_filter_button).performClick()
        Journey.idle()
        // single() fails if the sheet did not show or shows twice; Journey.idle above gives it
        // time to attach.
        finder.supportFragmentManager.fragments.filterIsInstance<AtmLocatorFilterBottomSheet>().single().requireView().findViewById<View>(R.id.btnClear).performClick()
        Journey.until("all the nearby ATMs") { names(list) == listOf("Downtown ATM", "Lake Merritt ATM") }
        assertEquals(View.GONE, finder.findViewById<View>(R.id.tvLowFeeFilterChip).visibility)

        filter(finder, R.id.radio_free)
        Journey.until("the free ATMs") { names(list) == listOf("Downtown ATM") }
        assertEquals(listOf("Downtown ATM"), PlayServicesStandIn.markers())
        assertEquals(View.VISIBLE, finder.findViewById<View>(R.id.tvFreeFilterChip).visibility)

        // The user drags the map to San Francisco and searches there.
        val searchArea = finder.findViewById<View>(R.id.cvSearchArea)
        assertEquals(View.GONE, searchArea.visibility)
        // Moving the camera from code stands for the user's drag; the search button shows only
        // after the camera has moved.
        finder.googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(37.7749, -122.4194)))
        Journey.until("Search this area") { searchArea.visibility == View.VISIBLE }
        searchArea.performClick()
        // The new search replaces the nearby results entirely: the list holds only the ATM near
        // the new centre.
        Journey.until("the San Francisco ATM") { names(list) == listOf("Market St ATM") }
    }

    /** Picks the option [radio] on the finder's filter sheet and applies it. */
    private fun filter(finder: AtmLocatorActivity, radio: Int) {
        // Each call opens a fresh sheet, so the option is picked on the sheet now showing.
        finder.findViewById<View>(R.id.imv_filter_button).performClick()
        Journey.idle()
        val sheet = finder.supportFragmentManager.fragments.filterIsInstance<AtmLocatorFilterBottomSheet>().single()
        sheet.requireView().findViewById<View>(radio).performClick()
        // The primary button applies the choice; the caller's wait covers the reload.
        sheet.requireView().findViewById<View>(R.id.btnPrimary).performClick()
    }

    @Test
    fun theRewardsGasTileOpensTheMapWithTheMerchantsNearTheDevice() {
        val home = Journey.signIn()
        home.findViewById<View>(R.id.menu_rewards).performClick()
        // The view is looked up with a safe call because rv_benefits can be absent until the
        // rewards tab has inflated; the wait ends once position 0 has a view holder.
        Journey.until("the Gas tile") { home.findViewById<RecyclerView>(R.id.rv_benefits)?.findViewHolderForAdapterPosition(0) != null }
        val tiles = home.findViewById<RecyclerView>(R.id.rv_benefits)
        while (shadowOf(home).nextStartedActivity != null) Unit  // home has started itself (MenuActivity) once by now
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val map = Journey.follow(home, RewardsMapActivity::class.java)
        // Waits on the view model's state, since markers are drawn only after the merchant list
        // arrives.
        Journey.until("the merchants' markers") { map.viewModel.state.value.merchantList.isNotEmpty() }
        // Markers without a title mark the device's position.
        assertEquals(listOf("Corner Gas"), PlayServicesStandIn.markers().filterNotNull())
        assertEquals(listOf("Corner Gas"), map.viewModel.state.value.merchantList.map { it.first.locName })
        // Compared with equals against a state built from the same allLocations, so it passes only
        // when the view model asked for markers for every location it holds.
        assertEquals(MapState.HackyToAddMarker(map.viewModel.state.value.allLocations!!), map.viewModel.state.value.mapState)
    }

    @Test
    fun anUpsideOfferIsClaimedFromTheRewardsMapsMerchantDetail() {
        val home = Journey.signIn()
        home.findViewById<View>(R.id.menu_rewards).performClick()
        Journey.until("the Gas tile") { home.findViewById<RecyclerView>(R.id.rv_benefits)?.findViewHolderForAdapterPosition(0) != null }
        while (shadowOf(home).nextStartedActivity != null) Unit  // home has started itself (MenuActivity) once by now
        home.findViewById<RecyclerView>(R.id.rv_benefits).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val map = Journey.follow(home, RewardsMapActivity::class.java)
        val list = map.findViewById<RecyclerView>(R.id.viewAtmLocatorList)
        Journey.until("the merchant's row") { "Corner Gas" in Journey.texts(list) }
        Journey.click(list, "Corner Gas")
        val detail = Journey.follow(map, UpsideRewardDetailActivity::class.java)
        detail.findViewById<View>(R.id.btnClaimOffer).performClick()
        val offer = Journey.backend.bank().let { it.session(ApiClient.defaultHeaders["x-bishop"]).user }.getAsJsonArray("upside_offers")[0].asJsonObject
        Journey.until("the claim") { offer["offer_status"].asString == "CLAIMED" }
        // The claim sheet tells until when, in the device's time.
        Journey.until("the claim sheet") { (detail.supportFragmentManager.findFragmentByTag("OfferClaimedBottomSheet") as? DialogFragment)?.isResumed == true }
        val sheet = (detail.supportFragmentManager.findFragmentByTag("OfferClaimedBottomSheet") as DialogFragment).requireView()
        // The expiry carries its own offset and is shifted to the device's zone before formatting;
        // an expiry whose device-zone time is 18:00 reads "6:00 PM" in the sheet.
        val until = OffsetDateTime.parse(offer["offer_accepted_expiry"].asString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")).atZoneSameInstant(ZoneId.systemDefault())
        assertEquals("Use by " + DateTimeFormatter.ofPattern("h:mm a, E, MMM d").format(until), sheet.findViewById<TextView>(R.id.tvTime).text.toString())
    }
}
