/*
 * Tests RewardsMapViewModel through the shared test helpers: fakeApiService records each call's
 * name and arguments in calls and replies through an answer lambda, and InlineDispatchers runs the
 * work inline. Locations are placed due north of here at a chosen distance in miles, so their
 * distance is known exactly. The first two tests follow the merchant search as it widens over a
 * series of radii, or stays at one radius it is given. The third sets allLocations directly and
 * checks how the reward filters and sort orders shape currentLocations inside map bounds.
 */
package com.jaltatix.core.viewmodel.rewards

import android.location.Geocoder
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.MerchantLocationResponseData
import com.jaltatix.api.client.model.UpsideReward
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RewardsMapRulesTest {
    /**
     * The user position that every search and every distance is measured from.
     */
    private val here = LatLng(40.0, -75.0)
    /**
     * Shared by every view model built in a test; each entry holds a method name and its argument
     * list, and the fourth argument of a merchant search is the radius.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * By default the answer returns null for every method name; each test supplies replies only
     * for the calls it cares about.
     */
    private fun viewModel(answer: (String) -> Flow<*>? = { null }): RewardsMapViewModel {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val preferences = testPreferences()
        return RewardsMapViewModel(
            fakeApiService(calls, answer), preferences, ContentfulClient("space", "token", false, "master", "tag"),
            LocationService(context, Geocoder(context), LocationServices.getFusedLocationProviderClient(context), InlineDispatchers, preferences),
            InlineDispatchers, FeatureFlagService(preferences),
        )
    }

    /**
     * Dividing by 69.05 turns miles into degrees of latitude, so 3.5 miles gives 40.0 + 0.0507 on
     * the same longitude.
     */
    private fun location(name: String, milesNorth: Double, sponsored: Boolean = false, fee: Double? = null, city: String? = null,
                         reward: UpsideReward? = null, offer: String? = null) =
        AtmLocation(latitude = 40.0 + milesNorth / 69.05, longitude = -75.0, locName = name, sponsored = sponsored,
            feeAmt = fee, city = city, upsideReward = reward, offer_amount = offer)

    @Test
    fun aSearchWidensUntilASponsoredLocationIsFoundAndThenGoesToTheMap() {
        // Near has a fee of 2.0 and is not sponsored; far is 20 miles away, sponsored, and has no
        // fee.
        val near = location("near", 3.5, fee = 2.0)
        val far = location("far", 20.0, sponsored = true)
        val viewModel = viewModel {
            // The reply is chosen from the radius of the latest recorded merchant search, so each
            // widening step can return different results.
            if (it != "getMerchantLocationsFlow") null
            else when (calls.last().second[3]) {
                4 -> flowOf(MerchantLocationResponseData(listOf(near)))   // 3.5 miles is beyond the 3 of radius 4
                8 -> flowOf(MerchantLocationResponseData(listOf(near)))   // kept, but nothing sponsored
                else -> flowOf(MerchantLocationResponseData(listOf(near, far)))
            }
        }
        viewModel.updateMerchantCategory("Gas")
        viewModel.setState { copy(currentLatLng = here) }
        // The searches that the assertions count run once both the category and the position are
        // set and the looper is idled.
        ShadowLooper.idleMainLooper()

        // Radii 4 and 8 find nothing sponsored, and the next search, at 50, returns far, the
        // sponsored location, which ends the widening.
        assertEquals(listOf(4, 8, 50), calls.filter { it.first == "getMerchantLocationsFlow" }.map { it.second[3] })
        // allLocations holds the reply from the final radius, in the order the API returned it.
        assertEquals(listOf(near, far), viewModel.state.value.allLocations)
        // Exactly one SetCurrentMap event is read, and it carries the same locations.
        assertEquals(listOf(near, far), (viewModel.events.next(1).single() as RewardsMapEvent.SetCurrentMap).atmLocations.toList())
        // Only fee-free locations stay, nearest first.
        viewModel.applyFilter(isFreeATM = true)
        // Near is dropped because its fee is 2.0; far has a null fee and stays.
        assertEquals(listOf(far), viewModel.state.value.currentLocations)
    }

    @Test
    fun aSearchStopsAtItsLastRadiusInsteadOfReloadingIt() {
        // The screen's category comes with it; a search for none (or for another radius) is made by the call.
        fun search(found: AtmLocation, radius: Int?): RewardsMapViewModel {
            // Clears the shared list so that radii() sees only this search's calls.
            calls.clear()
            val viewModel = viewModel { if (it == "getMerchantLocationsFlow") flowOf(MerchantLocationResponseData(listOf(found))) else null }
            // Without a radius, setting the category starts the widening search; with a radius,
            // the explicit load further down is the only search.
            if (radius == null) viewModel.updateMerchantCategory("Gas")
            viewModel.setState { copy(currentLatLng = here) }
            if (radius != null) viewModel.loadMerchantLocations(here, radius, "Gas")
            ShadowLooper.idleMainLooper()
            return viewModel
        }
        // Reads the radius, the fourth argument, of every merchant search recorded so far.
        val radii = { calls.filter { it.first == "getMerchantLocationsFlow" }.map { it.second[3] } }

        // Radius 2 drops what lies between half a mile and three miles, and is not searched again.
        val nothingNear = search(location("one mile", 1.0), 2)
        // Exactly one search is made, at the given radius.
        assertEquals(listOf(2), radii())
        // The only result lies one mile away, inside the band that radius 2 drops, so nothing is
        // shown.
        assertEquals(emptyList<AtmLocation>(), nothingNear.state.value.currentLocations)

        // Nothing sponsored even at the widest radius: what it found goes to the map.
        val far = location("far", 20.0)
        val farOnly = search(far, null)
        // With nothing sponsored, every radius in the sequence is tried once in this order, with 2
        // after 25 and 50 last.
        assertEquals(listOf(4, 8, 10, 25, 2, 50), radii())
        // The last reply is still kept, even though nothing in it is sponsored.
        assertEquals(listOf(far), farOnly.state.value.allLocations)
    }

    @Test
    fun rewardFiltersKeepLocationsInViewAndOrderUpsideThenDiscountThenCity() {
        // Upside carries an upside reward; the three offer locations differ by offer value and
        // city; outside holds the largest offer but lies 30 miles north.
        val upside = location("upside", 1.2, reward = UpsideReward(discount = 0.01))
        val bigOffer = location("big", 1.0, city = "B", offer = "5")
        val smallOfferA = location("smallA", 2.0, city = "A", offer = "3")
        val smallOfferC = location("smallC", 0.5, city = "C", offer = "3")
        val outside = location("outside", 30.0, offer = "9")
        val viewModel = viewModel()
        viewModel.setState { copy(allLocations = listOf(smallOfferC, outside, smallOfferA, bigOffer, upside), currentLatLng = here) }
        // The bounds span latitudes 39.9 to 40.1; outside, at about 40.43, falls outside them,
        // while every other location, at 2 miles (about 40.03) or less, falls inside.
        val bounds = LatLngBounds(LatLng(39.9, -75.1), LatLng(40.1, -74.9))

        viewModel.applyRewardFilterAndOrder(UpsideMerchantCategory.RESTAURANT_LOBBY, bounds)
        // Upside comes first, then the offers by value with 5 before 3, and the two 3s by city, A
        // before C.
        assertEquals(listOf(upside, bigOffer, smallOfferA, smallOfferC), viewModel.state.value.currentLocations)

        viewModel.updateRewardFilter(RewardsFilter(orderByNearestLocation = true))
        viewModel.applyRewardFilterAndOrder(UpsideMerchantCategory.RESTAURANT_LOBBY, bounds)
        // Sorted by distance: 0.5, 1.0, 1.2 and 2.0 miles.
        assertEquals(listOf(smallOfferC, bigOffer, upside, smallOfferA), viewModel.state.value.currentLocations)

        viewModel.updateRewardFilter(RewardsFilter(filterByUpsideLocations = true))
        viewModel.applyRewardFilterAndOrder(UpsideMerchantCategory.RESTAURANT_LOBBY, bounds)
        // Only the location with an upside reward passes.
        assertEquals(listOf(upside), viewModel.state.value.currentLocations)

        // The cash back filter keeps the offers that equal the filter percentage.
        viewModel.updatePercentage(0.0, 3.0)
        viewModel.updateRewardFilter(RewardsFilter(filterByCashback = true))
        viewModel.applyRewardFilterAndOrder(UpsideMerchantCategory.RESTAURANT_LOBBY, bounds)
        // Both offers of 3 equal the 3.0 percentage; bigOffer's 5 does not, and the two tied
        // locations keep the city order, A before C.
        assertEquals(listOf(smallOfferA, smallOfferC), viewModel.state.value.currentLocations)

        // In max-tier mode the offers at the (truncated) minimum tier are dropped.
        assertEquals(listOf(bigOffer), viewModel.filterLocationsByMaxTierPercent(3.9, listOf(smallOfferA, bigOffer), true))
        assertEquals(listOf(smallOfferA, bigOffer), viewModel.filterLocationsByMaxTierPercent(3.9, listOf(smallOfferA, bigOffer), false))
    }
}
