/*
 * Connects the app's location and API services to the Dosh SDK by keeping the latest location in
 * view model state and sending events. The init block collects location updates into state, and
 * getCurrentLocation triggers a fetch and then turns the stored location into a reward event
 * through onShowDoshReward. getDoshToken hands each token to a callback supplied by the caller and
 * reports failures as events.
 */
package com.jaltatix.core.viewmodel.dosh

import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.toggle.ToggleName
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Details: This is common logic class for Integration with Dosh SDK
 */
class DoshDashIntegrationViewModel(
    private val baseApiService: ApiService,
    private val locationService: LocationService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<DoshIntegrationViewModelState, DoshIntegrationEvent>(
    initialState = DoshIntegrationViewModelState()
) {

    /**
     * Purpose: To fetch the current location and show the Dosh reward for the location held in the state
     */
    fun getCurrentLocation() {
        // Waits for the fetch job to finish before reading state; if no location has reached state
        // by then, no reward event is sent.
        viewModelScope.launch(Dispatchers.IO) {
            locationService.fetchLocation().join()
            state.value.location?.let {
                onShowDoshReward(it)
            }
        }
    }

    /**
     * Purpose: To get dosh token from backend using flow method
     */
    fun getDoshToken(sessionTokenResponse: (String) -> Unit) {

        // onEach and catch come before flowOn, so the callback runs on dispatchers.io; collection
        // is cancelled along with viewModelScope.
        baseApiService.getDoshAuthTokenFlow()
            .onEach { token -> sessionTokenResponse(token) }
            .catch {
                // A caught error ends the flow, so no more tokens arrive after it.
                if (it is LocalizedMessageException) {
                    sendEvent(DoshIntegrationEvent.DoshIntegrationDoshTokenError)
                } else {
                    sendEvent(DoshIntegrationEvent.DoshIntegrationException(it))
                }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun onShowDoshReward(location: LatLng) {
        // Only latitude and longitude are copied; the provider name is just a label, and other
        // Location fields keep their defaults.
        val doshLocation = Location(LocationManager.PASSIVE_PROVIDER)
        doshLocation.latitude = location.latitude
        doshLocation.longitude = location.longitude
        sendEvent(DoshIntegrationEvent.ShowDoshReward(doshLocation))
    }

    /**
     * Update Location coordinates in Viewmodel State
     */
    init {
        // Each emission replaces only the location field through copy; an error ends collection,
        // so later locations stop reaching state.
        locationService.getLocationFlow()
            .onEach { location ->
                setState {
                    copy(location = location)
                }
            }
            .catch {
                sendEvent(DoshIntegrationEvent.DoshIntegrationException(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun startUpdating() {
        println("Remove together with ${ToggleName.Issue.RemoveRxJavaFromLocationService}")
    }

    fun updatePermissionFor(permissionFor: FeaturePermissionType) {
        updateState {
            copy(permissionFor = permissionFor)
        }
    }
}
