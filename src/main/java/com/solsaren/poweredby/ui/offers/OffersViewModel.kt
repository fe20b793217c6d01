/*
 * Keeps the offers map screen in step with a ReKotlin store: it subscribes on construction, copies
 * offers state into LiveData (title, venues with error, hasOffers, loading), and unsubscribes in
 * onCleared after dispatching MapExited. Searches dispatch MapVenues with a location chosen from
 * the deep-linked feed entry or the user's last known location. When requestMapOffers finds no
 * venues and no location yet, it sets a flag, and newState starts the search once a location can
 * be resolved. feedActionDeepLink must be set first; while it is null, location lookup returns
 * null and no search is dispatched.
 */
package com.solsaren.poweredby.ui.offers

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import dosh.core.Location
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.arch.redux.translator.OffersTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.model.OffersMapMarkerData
import dosh.core.redux.action.OffersActions
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.offers.OffersAppState

import rx.Observable
import rx.Scheduler

import kf.CaeImpressionsTracker

import lf.OffersAnalyticsService

import n7.CollectionHelper

import com.google.maps.android.SphericalUtil

import s7.R

import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreSubscriber

internal open class OffersViewModel(
    val store: StoreType<PoweredByAppState>,
    application: Application,
    val globalPreferences: IGlobalPreferences,
    private val caeImpressionTracker: CaeImpressionsTracker,
    private val offersAnalyticsService: OffersAnalyticsService,
    private val offersViewModelUtil: OffersViewModelUtil?,
    private val offersTranslator: OffersTranslator,
    private val feedTranslator: FeedTranslator,
    private val computationScheduler: Scheduler
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    /**
     * While this is null, getSearchLocation returns null, onSearchClicked does nothing and
     * onMapOpened skips the error reset.
     */
    var feedActionDeepLink: DeepLinkAction.FeedNavigation? = null

    /**
     * Set by requestMapOffers when no location is available; checked and cleared in newState.
     */
    private var waitingForLocationUpdateToTriggerSearch = false

    val titleLiveData = MutableLiveData<String>()
    /**
     * Cluster items and the last search error go out together, so an observer sees both in one
     * update.
     */
    val venuesLiveData = MutableLiveData<Pair<List<OffersMapMarkerData>, Throwable?>>()

    val hasOffers = MutableLiveData<Boolean>()

    val nearbyLocationLiveData = MutableLiveData<Location>()

    val mapLocationsLoading = MutableLiveData<Boolean>()

    /**
     * One pending navigation event; null means nothing is waiting to be handled.
     */
    val navigationLiveData = MutableLiveData<NavigateTo?>()

    init {
        store.subscribe(this)
    }

    private fun updateLiveData(offersAppState: OffersAppState) {
        // Uses the map request's title when present, otherwise the string resource.
        offersAppState.offersMapRequest?.title?.let { mapTitle ->
            titleLiveData.update(mapTitle)
        } ?: run {
            titleLiveData.update(getApplication<Application>().getString(R.string.offers_map_title))
        }
        // Null venues means nothing is loaded yet, so hasOffers and venuesLiveData keep their
        // previous values.
        offersAppState.locationSearchAppState.venues?.let { venues ->
            hasOffers.value = venues.isNotEmpty()
            venuesLiveData.update(
                Pair(
                    CollectionHelper.toClusterItems(venues),
                    offersAppState.locationSearchAppState.error
                )
            )
        }
        mapLocationsLoading.update(offersAppState.locationSearchAppState.loading)
    }

    fun centerMapByLocationAndOffers(location: Location) {
        onSearchClicked(location)
    }

    /**
     * Example: a search location 10 km from the user gives distance 10000, below 30000, so the
     * user's location is returned; at 50 km the search location is kept. With no search location,
     * the user's location is used.
     */
    fun getSearchLocation(): Location? {
        var location: Location? = null
        feedActionDeepLink?.let { feedNavAction ->
            feedTranslator.getFeedEntryByAction(
                store.state, feedNavAction
            )?.searchAppState?.searchLocation?.let { searchLocation ->
                location = searchLocation
            }

            val usersLastKnownLocation = offersTranslator.getUsersLastKnowLocation(store.state)

            if (location != null && usersLastKnownLocation != null) {
                // The !! is needed because location is a var captured by the lambda above, so
                // Kotlin cannot smart-cast it.
                val searchLatLng = LatLng(location!!.lat, location!!.lon)
                val userLatLng = LatLng(usersLastKnownLocation.lat, usersLastKnownLocation.lon)
                val distance = SphericalUtil.computeDistanceBetween(searchLatLng, userLatLng)

                // Prefer the user's location when the search location is within 30 km of it
                if (distance < MIN_OFFSET_FOR_LOCATION_METERS) {
                    location = usersLastKnownLocation
                }
            }

            if (location == null) {
                location = usersLastKnownLocation
            }
        }

        return location
    }

    fun getUserMarkerAlpha(): Float {
        // Alpha is 1 only when the chosen location equals the user's last known location, which
        // includes both being null.
        return if (getSearchLocation() == offersTranslator.getUsersLastKnowLocation(store.state)) {
            1.0f
        } else {
            0.0f
        }
    }

    fun getVisibleMarkers(
        projectionBounds: LatLngBounds?,
        markerItems: List<OfferClusterItem>?
    ): Observable<List<OfferClusterItem>> {
        // Null bounds give a single empty list at once without touching the scheduler.
        if (projectionBounds == null) return Observable.just(emptyList())

        return Observable
            .create<List<OfferClusterItem>> { emitter ->
                val visibleItems = mutableListOf<OfferClusterItem>()
                // Keeps only items whose position lies inside the bounds; null markerItems emit an
                // empty list, and exactly one list is emitted per subscription.
                markerItems?.forEach {
                    if (projectionBounds.contains(it.position)) {
                        visibleItems.add(it)
                    }
                }
                emitter.onNext(visibleItems)
            }
            .subscribeOn(computationScheduler)
    }

    // Clears the pending navigation event once it has been handled
    fun navigationHandled() {
        navigationLiveData.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // MapExited is dispatched while the subscription is still active, before unsubscribing.
        onMapExited()
        store.unsubscribe(this)
    }

    fun onMapExited() {
        store.dispatch(OffersActions.MapExited)
    }

    fun onMapOpened() {
        offersAnalyticsService.trackMapOpened()

        feedActionDeepLink?.let { feedAction ->
            store.dispatch(OffersLocationSearchAction.ResetError(feedAction))
        }
        offersViewModelUtil?.offersMapOpened()
    }

    fun onMarkerClicked(location: Location, venue: OffersMapMarkerData) {
        offersAnalyticsService.trackMarkerClicked(location, venue)

        // The status is a nullable Boolean; both false and null lead to UNAUTHED.
        offersTranslator.getNullableAuthenticationStatus(store.state)?.let {
            if (it) {
                navigationLiveData.update(
                    NavigateTo(
                        location,
                        venue,
                        AuthedState.AUTHED
                    )
                )
            } else {
                navigationLiveData.update(
                    NavigateTo(
                        location,
                        venue,
                        AuthedState.UNAUTHED
                    )
                )
            }
        } ?: run {
            navigationLiveData.update(
                NavigateTo(
                    location,
                    venue,
                    AuthedState.UNAUTHED
                )
            )
        }
    }

    fun onOffersViewed(offers: List<OfferClusterItem>) {
        offers.forEach {
            // A missing cash-back is tracked with amount 0.0f and an empty type.
            offersAnalyticsService.trackOfferViewed(
                it.offer.name,
                it.offer.brandOfferNearbyDetails.cashBack?.analyticAmount ?: 0.0f,
                it.offer.brandOfferNearbyDetails.id,
                it.offer.brandOfferNearbyDetails.cashBack?.analyticType ?: ""
            )
        }
    }

    fun onSearchClicked(location: Location) {
        feedActionDeepLink?.let { feedAction ->

            val searchTerm: String? = feedTranslator.getFeedEntryByAction(
                store.state, feedAction
            )?.searchAppState?.searchTerm

            val categories = offersTranslator
                .getOffersAppState(store.state)?.offersMapRequest?.categories


            // An empty search term is sent as null, and categories come from the current map
            // request.
            store.dispatch(
                OffersActions.MapVenues(
                    searchTerm?.takeIf { it.isNotEmpty() },
                    categories,
                    location
                )
            )
        }
    }

    fun requestMapOffers() {
        // Nothing happens when the store has no offers state.
        offersTranslator.getOffersAppState(store.state)?.let { offersAppState ->

            // Venues have not been loaded yet
            if (offersAppState.locationSearchAppState.venues == null) {
                val searchLocation = getSearchLocation()
                searchLocation?.let {
                    onSearchClicked(searchLocation)
                } ?: run {
                    // No location yet; search once one arrives
                    waitingForLocationUpdateToTriggerSearch = true
                }
            }

            // LiveData is refreshed whether or not a search was dispatched.
            updateLiveData(offersAppState)
        }
    }

    override fun newState(state: BaseAppState) {

        // Reads store.state rather than the state argument.
        offersTranslator.getOffersAppState(store.state)?.let { offersAppState ->
            updateLiveData(offersAppState)

            // If we are waiting for a location update, see if it's loaded
            if (waitingForLocationUpdateToTriggerSearch) {
                val searchLocation = getSearchLocation()
                searchLocation?.let {
                    // Clearing the flag before dispatching means any state update caused by the
                    // dispatch finds it false, so only one search starts.
                    waitingForLocationUpdateToTriggerSearch = false
                    onSearchClicked(searchLocation)
                }
            }
        }
    }

    enum class AuthedState { UNAUTHED, AUTHED }

    /**
     * Emitted on marker clicks through navigationLiveData and cleared by navigationHandled.
     */
    data class NavigateTo(
        val location: Location,
        val venue: OffersMapMarkerData,
        val authedState: AuthedState
    )

    companion object {
        /**
         * 30 * 1000 = 30000 metres, compared with the spherical distance in getSearchLocation.
         */
        private const val MIN_OFFSET_FOR_LOCATION_METERS = 30*1000
    }
}
