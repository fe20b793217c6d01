/*
 * Keeps the state of a search screen's text and location fields and derives from it the button and
 * clear-icon flags, the location hint and the list of location suggestions shown to the UI. It
 * subscribes to the store in init and unsubscribes in onCleared, and each newState rebuilds the
 * hint and the suggestion list. Assigning feedActionDeepLink seeds both criteria from the stored
 * feed entry. Later edits to the location criteria dispatch location lookups. submit turns the
 * criteria into a FeedAction.Search, or into a ClearSearch when both are empty.
 */
package com.solsaren.poweredby.ui.feed.search

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solsaren.poweredby.ui.feed.search.locationitems.LocationItemWrapper

import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.arch.redux.translator.OffersTranslator
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkAction
import dosh.core.extensions.update
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.appstate.BaseAppState

import lf.OffersAnalyticsService

import s7.R

import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState
import org.rekotlin.StoreSubscriber

class SearchCriteriaFeedViewModel(
    application: Application,
    private val store: StoreType<PoweredByAppState>,
    private val offersTranslator: OffersTranslator,
    private val locationUtils: LocationUtils,
    private val feedTranslator: FeedTranslator,
    private val offersAnalyticsService: OffersAnalyticsService,
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    /**
     * Starts false and is set in init from whether location permission can be requested at all.
     */
    val submitSearchFromTextCriteriaFieldLiveData = MutableLiveData(false)
    val searchButtonVisibilityLiveData = MutableLiveData(false)
    val clearTextCriteriaFieldVisibilityLiveData = MutableLiveData(false)
    val clearLocationCriteriaFieldVisibilityLiveData = MutableLiveData(false)
    val locationFieldHintText = MutableLiveData("")
    val locationItemWrappersLiveData = MutableLiveData<List<LocationItemWrapper>>(emptyList())

    /**
     * The field is assigned before the criteria are copied, so the locationCriteria setter already
     * sees the new link and dispatches a location search for the seeded value. Nothing is copied
     * when no feed entry matches the action.
     */
    var feedActionDeepLink: DeepLinkAction.FeedNavigation? = null
        set(value) {
            field = value
            value?.let { action ->
                feedTranslator.getFeedEntryByAction(store.state as BaseAppState, action)?.let { feedEntry ->
                    textCriteria = feedEntry.searchTermToDisplay ?: ""
                    locationCriteria = feedEntry.searchLocationToDisplay ?: ""
                }
            }
        }

    /**
     * A focus change can switch the hint between the user's city and the placeholder, and the list
     * between empty and suggestions, so both are rebuilt.
     */
    var locationFieldFocused: Boolean = false
        set(value) {
            field = value
            updateLocationFieldHintText()
            updateLocations()
        }

    /**
     * Only read by submit. Setting it triggers no UI update.
     */
    var selectedLocationResult: LocationItemWrapper.Result? = null
    /**
     * Every assignment, even an unchanged one, refreshes the clear-icon flag and the search button
     * flag.
     */
    var textCriteria = ""
        set(value) {
            field = value
            clearTextCriteriaFieldVisibilityLiveData.update(value.isNotEmpty())
            onCriteriaChanged()
        }
    var locationCriteria = ""
        set(value) {
            field = value
            clearLocationCriteriaFieldVisibilityLiveData.update(value.isNotEmpty())
            onCriteriaChanged()
            // Lookups are only dispatched while a deep link is set. The resulting store change
            // reaches updateLocations through newState.
            feedActionDeepLink?.let {
                store.dispatch(OffersLocationSearchAction.SearchLocationAction(it, locationCriteria))
            }
        }

    init {
        submitSearchFromTextCriteriaFieldLiveData.update(locationUtils.canRequestLocationPermissions())
        // Subscribing comes last, so store callbacks only arrive once the LiveData fields are
        // initialised.
        store.subscribe(this)
    }

    private fun getUserLastKnownAddress() = offersTranslator.getUsersLastKnowAddress(store.state as BaseAppState)
    private fun getUsersLastKnownLocation() = offersTranslator.getUsersLastKnowLocation(store.state as BaseAppState)

    private fun onCriteriaChanged() {
        searchButtonVisibilityLiveData.update(textCriteria.isNotEmpty() || locationCriteria.isNotEmpty())
    }

    /**
     * Returns false when there is no deep link, and true when the store has no entry for it.
     * Otherwise it rebuilds a Search from the stored entry, with a null term read as "", and
     * compares it with newAction. For example, a stored null term and a new "" term with the same
     * location count as unchanged.
     */
    private fun searchCriteriaChanged(newAction: FeedAction.Search): Boolean {
        feedActionDeepLink?.let { action ->
            val currentSearchCriteria = feedTranslator.getFeedEntryByAction(store.state as BaseAppState, action)
            if (currentSearchCriteria != null) {
                val searchCriteria = FeedAction.Search(
                    currentSearchCriteria.searchAppState.searchTerm ?: "",
                    currentSearchCriteria.searchAppState.searchLocation,
                    currentSearchCriteria.searchAppState.locationNormalized,
                    action
                )
                return newAction != searchCriteria
            }
            return true
        }

        return false
    }

    /**
     * Returns true unless a stored entry exists whose term is null or empty and whose location is
     * null. A missing link or a missing entry also gives true.
     */
    private fun searchCriteriaExists(): Boolean {
        feedActionDeepLink?.let { action ->
            val currentSearchCriteria = feedTranslator.getFeedEntryByAction(store.state as BaseAppState, action)
            if (currentSearchCriteria != null) {
                return !(currentSearchCriteria.searchAppState.searchTerm.isNullOrEmpty() &&
                        currentSearchCriteria.searchAppState.searchLocation == null)
            }
        }

        return true
    }

    private fun updateLocationFieldHintText() {
        // The user's own location is only offered while the field is unfocused and location is
        // fully usable.
        val displayCurrentUserLocation = !locationFieldFocused
                && locationUtils.canRequestLocationPermissions()
                && locationUtils.locationPermissionGranted()
                && locationUtils.locationSettingsAreEnabled()

        // Falls back to the placeholder unless both city and state of the last known address are
        // present.
        val text = if (displayCurrentUserLocation
            && getUserLastKnownAddress()?.city != null
            && getUserLastKnownAddress()?.state != null
        ) getApplication<Application>().getString(
            R.string.location_hint_user_location,
            getUserLastKnownAddress()?.city,
            getUserLastKnownAddress()?.state
        ) else getApplication<Application>().getString(R.string.location_hint_placeholder)

        locationFieldHintText.update(text)
    }

    private fun updateLocations() {
        val searchLocations = offersTranslator.getOffersAppState(store.state as BaseAppState)?.locationSearchAppState?.locations

        // The branches are checked in priority order. Unfocused gives an empty list; a lookup in
        // progress gives a single searching row. Non-empty criteria with results give one row per
        // location, so "Aus" with 3 matches gives three SearchResult rows. After that come the
        // permission and settings prompts, then the current location.
        if (!locationFieldFocused) locationItemWrappersLiveData.update(
            emptyList()
        ) else if (offersTranslator.getOffersAppState(store.state as BaseAppState)
                ?.locationSearchAppState
                ?.loading == true
        ) locationItemWrappersLiveData.update(
            listOf(LocationItemWrapper.SearchingLocations)
        ) else if (locationCriteria.isNotEmpty() && !searchLocations.isNullOrEmpty()) {
            val results = searchLocations.map {
                LocationItemWrapper.Result.SearchResult(it)
            }
            locationItemWrappersLiveData.update(results)
        } else if (!locationUtils.canRequestLocationPermissions()) {
            locationItemWrappersLiveData.update(
                emptyList()
            )
        } else if (!locationUtils.locationPermissionGranted()) {
            locationItemWrappersLiveData.update(
                listOf(LocationItemWrapper.AskLocationPermission)
            )
        } else if (!locationUtils.locationSettingsAreEnabled()) {
            locationItemWrappersLiveData.update(
                listOf(LocationItemWrapper.AskLocationSettings)
            )
        } else {
            locationItemWrappersLiveData.update(
                listOf(
                    LocationItemWrapper.Result.CurrentLocation(
                        getUsersLastKnownLocation(),
                        getUserLastKnownAddress()
                    )
                )
            )
        }
    }

    override fun newState(state: BaseAppState) {
        updateLocationFieldHintText()
        updateLocations()
    }

    override fun onCleared() {
        super.onCleared()
        store.unsubscribe(this)
    }

    /**
     * @return false when no search could be built although text criteria or a selected location are present
     */
    fun submit(): Boolean {
        // Copied into a local val so the type checks below can smart-cast it, which a mutable
        // property does not allow.
        val locationResult = selectedLocationResult
        val topResult =
            offersTranslator.getOffersAppState(store.state as BaseAppState)?.locationSearchAppState?.locations?.firstOrNull()

        val action: FeedAction.Search? = feedActionDeepLink?.let {
            // An explicit selection wins, then the store's first search result, then text alone. A
            // current-location pick with empty text, or one without a location, falls through to
            // the later branches. With no deep link the action is always null.
            when {
                locationResult is LocationItemWrapper.Result.CurrentLocation && locationResult.location != null && textCriteria.isNotEmpty() -> {
                    FeedAction.Search(textCriteria, locationResult.location, null, it)
                }
                locationResult is LocationItemWrapper.Result.SearchResult -> {
                    FeedAction.Search(
                        textCriteria,
                        locationResult.location.location,
                        locationResult.location,
                        it
                    )
                }
                topResult != null -> {
                    FeedAction.Search(textCriteria, topResult.location, topResult, it)
                }
                textCriteria.isNotEmpty() -> {
                    FeedAction.Search(textCriteria, null, null, it)
                }
                else -> null
            }
        }

        // A built action returns true even when it matches the stored search and nothing is
        // dispatched. Analytics are only tracked when a changed search is actually dispatched.
        return action?.let {
            if (searchCriteriaChanged(it)) {
                if (textCriteria.isNotEmpty()) {
                    offersAnalyticsService.trackSearch(
                        textCriteria,
                        action.searchLocation?.toString() ?: "",
                        action.locationNormalized?.toString() ?: ""
                    )
                }
                if (locationCriteria.isNotEmpty()) {
                    offersAnalyticsService.trackLocationSearch()
                }
                store.dispatch(it)
            }
            true
        } ?: if (textCriteria.isEmpty() && selectedLocationResult == null) {
            if (searchCriteriaExists()) {
                feedActionDeepLink?.let {
                    store.dispatch(FeedAction.ClearSearch(it))
                }
            }
            true
        } else false
    }
}
