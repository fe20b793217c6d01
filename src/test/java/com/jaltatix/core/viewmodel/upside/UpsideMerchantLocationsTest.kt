/*
 * Checks that the merchant locations search in the Upside view model tries again when the first
 * search finds nothing. The fake finds nothing for the first radius and one station for any other,
 * and records every call. The test then checks the radii that were used and the location event
 * sent to the map. It also checks the rewards tile flag and that the animation has stopped.
 */
package com.jaltatix.core.viewmodel.upside

import android.location.Geocoder
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.MerchantLocationResponseData
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UpsideMerchantLocationsTest {

    @Test
    fun anEmptyNearbySearchIsRepeatedWiderAndFoundLocationsGoToTheMap() {
        // One station near the location set below.
        val station = AtmLocation(latitude = 40.1, longitude = -75.0, locName = "station")
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val preferences = testPreferences()
        val viewModel = UpsideViewModel(
            fakeApiService(calls) {
                if (it == "getMerchantLocationsFlow") {
                    // Reads the radius, the fourth argument of the call just recorded.
                    val radius = calls.last().second[3]
                    // A radius of 4 finds nothing; any other radius finds the station.
                    flowOf(MerchantLocationResponseData(if (radius == 4) emptyList() else listOf(station)))
                } else null
            },
            preferences,
            ContentfulClient("space", "token", false, "master", "tag"),
            LocationService(context, Geocoder(context), LocationServices.getFusedLocationProviderClient(context), InlineDispatchers, preferences),
            InlineDispatchers,
        )
        viewModel.setCurrentLocation(LatLng(40.0, -75.0))
        viewModel.loadMerchantLocations()
        // Lets the searches and the event they post finish.
        ShadowLooper.idleMainLooper()

        // The empty search at radius 4 is repeated once at radius 14.
        assertEquals(listOf(4, 14), calls.filter { it.first == "getMerchantLocationsFlow" }.map { it.second[3] })
        assertEquals(UpsideEvent.LocationList(listOf(station)), viewModel.events.next(1).single())
        // The rewards tile is shown once locations are found.
        assertTrue(viewModel.state.value.eyebrowSelectionModel.showRewardsEyebrowTile)
        // The loading animation has stopped when the search ends.
        assertFalse(viewModel.state.value.isAnimating)
    }
}
