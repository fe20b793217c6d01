package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation

/**
 * What the rewards map is asked to draw next.
 */
sealed class MapState {
    /** Put the markers of these locations on the map (RewardsMapViewModel.addLocations). */
    data class HackyToAddMarker(val atmLocationList: List<AtmLocation>) : MapState()

    /** Clear the map and show only this location, with its marker, at this zoom. */
    data class ZoomToShowLocation(val markerIcon: BitmapDescriptor?, val locationLatLong: LatLng, val zoom: Int) : MapState()

    data class ShowToastMessageForError(val errorMessage: String) : MapState()
}
