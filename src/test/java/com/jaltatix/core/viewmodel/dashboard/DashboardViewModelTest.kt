/*
 * Tests the dashboard view model on merchant search, the review prompt, claimed offers and banner
 * text. Each test builds a view model on the Robolectric context with a real location service,
 * user id 7 in preferences, and a fake API. The fake's merchant and offer answers come from the
 * mutable fields, so a test can change them between calls. The banner test works on the response
 * conversion alone, without a view model.
 */
package com.jaltatix.core.viewmodel.dashboard

import android.location.Geocoder
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.Banners
import com.jaltatix.api.client.model.BannersResponseData
import com.jaltatix.api.client.model.MerchantLocationResponseData
import com.jaltatix.api.client.model.TextClick
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryData
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponse
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponseData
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
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Clock

@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Read each time the fake is asked for merchants, so a test can change the answer between
     * searches.
     */
    private var merchants = emptyList<AtmLocation>()
    private var offers = emptyList<UpsideOfferHistoryResponse>()

    private fun viewModel(): DashboardViewModel {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val preferences = testPreferences().apply { userId = 7 }
        val api = fakeApiService(calls) {
            when (it) {
                "getMerchantLocationsFlow" -> flow { emit(MerchantLocationResponseData(merchants)) }
                "getUpsideOffersListFlow" -> flowOf(UpsideOfferHistoryResponseData(UpsideOfferHistoryData(offers), "", "success"))
                else -> null
            }
        }
        return DashboardViewModel(
            preferences, api, Clock.systemUTC(),
            LocationService(context, Geocoder(context), LocationServices.getFusedLocationProviderClient(context), InlineDispatchers, preferences),
            InlineDispatchers, ContentfulClient("space", "token", false, "master", "tag"),
            PicassoWrapper(), ColorWrapper(), FeatureFlagService(preferences),
        )
    }

    /**
     * The fourth argument of each merchant request, in call order.
     */
    private fun radii() = calls.filter { it.first == "getMerchantLocationsFlow" }.map { it.second[3] }

    @Test
    fun nearbyMerchantsBecomeCashBackCardsAndAnEmptySearchIsRetriedWider() {
        val station = AtmLocation(latitude = 1.0, longitude = 2.0, locName = "Gas Stop")
        merchants = listOf(station)
        val model = viewModel()
        // The search at 4 finds the station, so a single gas card results and it is marked
        // selected.
        model.updateMerchantLocations(LatLng(1.0, 2.0), UpsideMerchantCategory.GAS, 4)
        val card = model.state.value.nearbyCashbackOffers.single() as CashBackOfferType.Gas
        assertEquals(station to true, card.merchantLocation to card.isSelected)
        assertEquals(false, model.state.value.isUpdatingMerchants)

        merchants = emptyList()
        calls.clear()
        model.updateMerchantLocations(LatLng(1.0, 2.0), UpsideMerchantCategory.FOOD, 4)
        // An empty result at 4 leads to a second request with 11, and when that is empty too the
        // nearby offers end empty.
        assertEquals(listOf<Any?>(4, 11), radii())
        assertEquals(emptyList<CashBackOfferType>(), model.state.value.nearbyCashbackOffers)
    }

    @Test
    fun thumbsUpTwiceCompletesTheReviewAndOpensTheStore() {
        val model = viewModel()
        model.onThumbUp()
        // The first thumbs up shows the review request and moves the feedback level to 2.
        assertEquals("Great! Could you write a review?" to 2, model.state.value.run { feedbackMessage to likeFeedbackLevel })
        model.onThumbUp()
        // The second thumbs up posts "complete" exactly once, launches the store, and hides both
        // the feedback and the review module.
        assertEquals(listOf<Any?>("complete"), calls.single { it.first == "updateReviewModuleFlow" }.second)
        assertEquals(DashboardEvent.LaunchMarket, model.events.next(1).single())
        assertEquals(false to false, model.state.value.run { showFeedback to isAppReviewModuleDisplay })
    }

    @Test
    fun claimedOffersWithAnExpiryBecomeCardsAtTheirMerchant() {
        fun offer(category: String, expiry: String?) = UpsideOfferHistoryResponse(
            "1 Main St", "Springfield", durationToCompletePurchase = 60, latitude = 1.0, longitude = 2.0,
            offerCategory = category, offerGeneratedExpiry = expiry, offerStatus = "ACTIVE", offerUuid = "o-$category",
            postalCode = "00001", region = "IL", merchantName = "Gas Stop", badge = "claimed",
        )
        // The food offer has no expiry, so only the gas offer is expected to become a card.
        offers = listOf(offer("GAS", "2999-01-01T00:00:00Z"), offer("FOOD", null))
        val model = viewModel()
        // Sets a current location before offers are loaded.
        model.setState(CurrentLocationUpdate(LatLng(1.0, 2.0)))
        model.updateUpsideOffers()
        val card = model.state.value.claimedCashbackOffers.single() as CashBackOfferType.Gas
        val reward = card.merchantLocation.upsideReward!!
        assertEquals(listOf("Gas Stop", "o-GAS", true), listOf(card.merchantLocation.locName, reward.offerId, reward.isClaimed))
        // timeLeft is derived from the far-future expiry, so it is present.
        assertNotNull(card.timeLeft)
    }

    @Test
    fun aNotificationBannerShowsItsTextThenItsClickText() {
        // Converts a banner response into its item and reads the notification text.
        fun text(banner: Banners) = (BannersResponseData(banner).toBannerItems(PicassoWrapper(), ColorWrapper()) as InAppNotificationData).text
        // When the click part has text, it is appended after a space.
        assertEquals("Card ready Tap here", text(Banners(text = "Card ready", textClick = TextClick(text = "Tap here"))))
        // A click part with only a value adds nothing to the text.
        assertEquals("Card ready", text(Banners(text = "Card ready", textClick = TextClick(value = "card"))))
    }
}
