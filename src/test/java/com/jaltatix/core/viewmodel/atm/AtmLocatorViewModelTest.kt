/*
 * Drives the ATM locator view model against a faked API that records each call, checking the query
 * it sends, the nearest-first order of results, the free filter and the search from a pick-up
 * point. calls collects each API method name with its arguments, so assertions can read exactly
 * what the view model asked for. The first test reads the last entry after the second load, so it
 * relies on each load adding one entry in call order.
 */
package com.jaltatix.core.viewmodel.atm

import android.location.Geocoder
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.bareFirebaseInstallations
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AtmLocatorViewModelTest {

    private val here = LatLng(40.0, -75.0)
    private val far = AtmLocation(latitude = 40.2, longitude = -75.0, locName = "far, fee", feeAmt = 3.0)
    private val atHere = AtmLocation(latitude = 40.0, longitude = -75.0, locName = "here, free")
    private val middle = AtmLocation(latitude = 40.1, longitude = -75.0, locName = "middle, free", feeAmt = 0.0)
    /**
     * Each entry pairs the API method name with its argument list, as fakeApiService records them.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private val viewModel = run {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val preferences = testPreferences()
        AtmLocatorViewModel(
            fakeApiService(calls) { if (it == "getATMsFlow") flowOf(listOf(far, atHere, middle)) else null },
            preferences,
            LocationService(
                context, Geocoder(context), LocationServices.getFusedLocationProviderClient(context),
                InlineDispatchers, preferences,
            ),
            InlineDispatchers,
            FeatureFlagService(preferences),
            bareFirebaseInstallations(),
        )
    }

    @Test
    fun atmsOfTheVisibleMapComeNearestFirstAndTheFreeFilterKeepsFreeOnes() {
        viewModel.loadATMsForCurrentLocation(mapVisibleRadius = 2600.0, currentLocation = here)
        // The query carries the point's latitude and longitude, and a visible radius of 2600.0 is
        // expected to be sent as 4.
        assertEquals("getATMsFlow" to listOf(40.0, -75.0, 4), calls.single())
        // The fake returned far first, yet atHere at distance zero comes first, then middle, then
        // far.
        assertEquals(listOf(atHere, middle, far), viewModel.state.value.currentLocations)

        viewModel.loadATMsForCurrentLocation(mapVisibleRadius = 5400.0, currentLocation = here)
        // A wider visible radius of 5400.0 is expected to be sent as 5.
        assertEquals(5, calls.last().second[2])

        viewModel.updateATMFilter(ATMFilters.FREE)
        // The list is not checked after setting the filter alone. applyFilter is then called with
        // the state's onlyFreeAtm flag to apply it.
        viewModel.applyFilter(viewModel.state.value.onlyFreeAtm)
        // atHere with no fee value and middle with 0.0 are kept, and far with a 3.0 fee is
        // dropped.
        assertEquals(listOf(atHere, middle), viewModel.state.value.currentLocations)
    }

    @Test
    fun uberProDropOffsLeaveOutThePickUpPoint() {
        viewModel.updateForUberPro()
        viewModel.updateCurrentLocation(here)
        viewModel.loadAtm(here)
        // After the mode switch, loading from here leaves out atHere, which lies at the search
        // point itself, and keeps the rest nearest first.
        assertEquals(listOf(middle, far), viewModel.state.value.uberAtmLocations)
        // The point the search started from is kept in state as sourceSearchLocation.
        assertEquals(here, viewModel.state.value.sourceSearchLocation)
    }
}
