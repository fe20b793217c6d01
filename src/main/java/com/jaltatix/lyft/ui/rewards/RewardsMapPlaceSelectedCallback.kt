/*
 * Handles a fetched place. It drops a marker with the place's name, address and icon onto the map,
 * switches the view model into autocomplete mode with touch disabled, and turns off the activity's
 * search-here flag. It then stores the place's coordinates on the activity, asks the view model
 * for locations there, and jumps the camera to them.
 */
package com.jaltatix.lyft.ui.rewards

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.lyft.R

class RewardsMapPlaceSelectedCallback(
    private val activity: RewardsMapActivity,
    private val googleMap: GoogleMap
) : (FetchPlaceResponse) -> Unit {
    override fun invoke(response: FetchPlaceResponse) {
        val place = response.place
        // Using location!! throws a NullPointerException if the place has no location, and this
        // happens before any marker or state change, so the later let block only ever runs with a
        // non-null location.
        val placeSicker = LatLng(place.location!!.latitude, place.location!!.longitude)
        val iconBitmap = DataHelper().bitmapDescriptorFromVector(R.drawable.ic_places_google_place_item_icon, activity)
        val markerPlacesOptions = MarkerOptions()
            .position(placeSicker)
            .title(place.displayName)
            .snippet(place.formattedAddress)
            .icon(iconBitmap)
        googleMap.addMarker(markerPlacesOptions)
        // RewardsMapTouchListener sets this back to false when the field is cleared.
        activity.viewModel.updateIsAutoCompleteGoogleMapState(true)
        activity.viewModel.updateIsTouchEnabledGoogleMapState(false)
        activity.isSearchHereEnabled = false
        place.location?.let { latLong ->
            activity.placesAPILatLong = latLong
            activity.viewModel.getLocationFromAutoComplete(latLong)
            // The camera jumps straight to the place at zoom level 12, with no animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLong, 12f))
        }
    }
}
