/*
 * Checks how the locator view model filters and orders the ATMs that a faked API returns for a
 * fixed point. The fake answers both the ATM list call and the cardless ATM call with the same
 * three ATMs, so any change in the shown list comes from the view model's filters and sorting, not
 * from the data. The single test moves through the filters in sequence. Each step starts from the
 * state the previous one left, so reordering the steps changes what each assertion expects.
 */
package com.jaltatix.core.viewmodel.atm

import android.location.Geocoder
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.viewmodel.bareFirebaseInstallations
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AtmFiltersTest {

    private val here = LatLng(40.0, -75.0)
    /**
     * The three ATMs sit due north of here at growing distances: near at 0.01, middle at 0.1 and
     * far at 0.2 degrees of latitude. far has no fee value, near has a fee of 2.5 and middle a fee
     * of 0.0.
     */
    private val far = AtmLocation(latitude = 40.2, longitude = -75.0, locName = "far, no fee")
    private val near = AtmLocation(latitude = 40.01, longitude = -75.0, locName = "near, fee", feeAmt = 2.5)
    private val middle = AtmLocation(latitude = 40.1, longitude = -75.0, locName = "middle, free", feeAmt = 0.0)

    private val viewModel = run {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val preferences = testPreferences()
        LyftAtmLocatorViewModel(
            LocationService(
                context, Geocoder(context), LocationServices.getFusedLocationProviderClient(context),
                InlineDispatchers, preferences,
            ),
            fakeApiService { if (it == "getATMsFlow" || it == "getCardlessATMs") flowOf(listOf(far, near, middle)) else null },
            preferences,
            InlineDispatchers,
            FeatureFlagService(preferences),
            bareFirebaseInstallations(),
        )
    }

    /**
     * Returns the names of the ATMs now in state, in the order the view model keeps them, so a
     * single list comparison checks both which ATMs are kept and their order.
     */
    private fun shown() = viewModel.state.value.atmLocations.map { it.locName }

    @Test
    fun freeAndLowFeeFiltersKeepTheirAtmsAndCardlessOnesComeNearestFirst() = runBlocking {
        viewModel.updateLocation(here)
        // With no filter, the list keeps the order the fake returned (far, near, middle), not a
        // distance order.
        assertEquals(listOf(far.locName, near.locName, middle.locName), shown())

        viewModel.updateATMFilter(ATMFilters.FREE)
        // FREE keeps both the ATM with no fee value and the one with a fee of 0.0, and drops near
        // with its 2.5 fee.
        assertEquals(listOf(far.locName, middle.locName), shown())

        viewModel.updateATMFilter(ATMFilters.NONE)
        // Clearing the type filter first means only the low-fee flag applies. It keeps near, the
        // one ATM with a positive fee, and drops the two free ones.
        viewModel.setOnlyLowFeeAtmFilter(true)
        assertEquals(listOf(near.locName), shown())

        viewModel.updateATMFilter(ATMFilters.CARDLESS)
        // CARDLESS sorts nearest first: near (0.01), middle (0.1), far (0.2). The low-fee flag set
        // above does not remove the free ATMs here.
        assertEquals(listOf(near.locName, middle.locName, far.locName), shown())
    }
}
