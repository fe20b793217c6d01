package com.jaltatix.core.viewmodel.dashboard

import android.location.Geocoder
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.MerchantLocationResponseData
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.custom.ColorWrapper
import com.jaltatix.core.custom.PicassoWrapper
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.fakeApiService
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Clock

@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private var merchants = emptyList<AtmLocation>()

    private fun viewModel(): DashboardViewModel {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val preferences = testPreferences().apply { userId = 7 }
        val api = fakeApiService(calls) {
            if (it == "getMerchantLocationsFlow") flow { emit(MerchantLocationResponseData(merchants)) } else null
        }
        return DashboardViewModel(
            preferences, api, Clock.systemUTC(),
            LocationService(context, Geocoder(context), LocationServices.getFusedLocationProviderClient(context), InlineDispatchers, preferences),
            InlineDispatchers, ContentfulClient("space", "token", false, "master", "tag"),
            PicassoWrapper(), ColorWrapper(), FeatureFlagService(preferences),
        )
    }

    private fun radii() = calls.filter { it.first == "getMerchantLocationsFlow" }.map { it.second[3] }

    @Test
    fun nearbyMerchantsBecomeCashBackCardsAndAnEmptySearchIsRetriedWider() {
        val station = AtmLocation(latitude = 1.0, longitude = 2.0, locName = "Gas Stop")
        merchants = listOf(station)
        val model = viewModel()
        model.updateMerchantLocations(LatLng(1.0, 2.0), UpsideMerchantCategory.GAS, 4)
        val card = model.state.value.nearbyCashbackOffers.single() as CashBackOfferType.Gas
        assertEquals(station to true, card.merchantLocation to card.isSelected)
        assertEquals(false, model.state.value.isUpdatingMerchants)

        merchants = emptyList()
        calls.clear()
        model.updateMerchantLocations(LatLng(1.0, 2.0), UpsideMerchantCategory.FOOD, 4)
        assertEquals(listOf<Any?>(4, 11), radii())
        assertEquals(emptyList<CashBackOfferType>(), model.state.value.nearbyCashbackOffers)
    }

    @Test
    fun thumbsUpTwiceCompletesTheReviewAndOpensTheStore() {
        val model = viewModel()
        model.onThumbUp()
        assertEquals("Great! Could you write a review?" to 2, model.state.value.run { feedbackMessage to likeFeedbackLevel })
        model.onThumbUp()
        assertEquals(listOf<Any?>("complete"), calls.single { it.first == "updateReviewModuleFlow" }.second)
        assertEquals(DashboardEvent.LaunchMarket, model.events.next(1).single())
        assertEquals(false to false, model.state.value.run { showFeedback to isAppReviewModuleDisplay })
    }
}
