package com.jaltatix.core.services

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.pluggable.service.PluggableServiceAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * The device's position. [fetchLocation] asks the fused provider for the last known fix; the result
 * is published on [locationFlow] (as a LatLng) and [androidLocationFlow], and cached in the
 * preferences. A failed or empty fetch publishes nothing.
 */
class LocationService(
    private val context: Context,
    private val geocoder: Geocoder,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val dispatcherProvider: DispatcherProvider,
    private val preferenceService: PreferenceService
) : PluggableServiceAdapter() {
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)

    private val _locationFlow = MutableStateFlow<LatLng?>(null)

    private val _androidLocationFlow = MutableSharedFlow<Location>(replay = 1)

    /** The last position fetched, null until the first fix. */
    @get:JvmName("locationStateFlow")
    val locationFlow: StateFlow<LatLng?> = _locationFlow.asStateFlow()

    val androidLocationFlow: Flow<Location> = _androidLocationFlow.asSharedFlow()

    fun getLocationFlow(): StateFlow<LatLng?> = locationFlow

    /** The street address of each position fetched, as the geocoder finds it; none when it finds none. */
    fun getAddressFlow(): Flow<Address> =
        androidLocationFlow.mapNotNull { location ->
            @Suppress("DEPRECATION")
            geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        }

    /** Fetches the last known position; the returned Job ends once it is published. */
    @SuppressLint("MissingPermission")
    fun fetchLocation(): Job = scope.launch {
        try {
            fusedLocationClient.lastLocation.await()?.let { location ->
                preferenceService.cacheLastFetchedLocation(location)
                _androidLocationFlow.emit(location)
                _locationFlow.value = LatLng(location.latitude, location.longitude)
            }
        } catch (e: Exception) {
            // Missing permission or disabled location services: nothing is published.
            Timber.e(e)
        }
    }

    /** The locations ordered from the nearest to [currentLatLng]. */
    fun updateLocationProvider(currentLatLng: LatLng, allLocations: List<AtmLocation>): List<AtmLocation> =
        allLocations.sortedBy { location ->
            val result = FloatArray(1)
            Location.distanceBetween(
                currentLatLng.latitude, currentLatLng.longitude,
                location.latitude, location.longitude, result
            )
            result[0]
        }
}
