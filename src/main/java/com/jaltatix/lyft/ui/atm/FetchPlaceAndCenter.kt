/*
 * Resolves a Places fetch request to coordinates, saves them on the activity, refreshes the view
 * model and ATM list for that point and animates the map there; API failures show as a toast. The
 * listeners run when the task completes, which can be after this function has returned, since
 * nothing here waits on the task.
 */
package com.jaltatix.lyft.ui.atm

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient

/** Fetches place details via Places SDK and centers the map on the selected location. */
suspend fun fetchPlaceAndCenter(
    placesClient: PlacesClient,
    request: FetchPlaceRequest,
    activity: AtmLocatorActivity
) {
    placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
        val placeLocation = response.place.location!!
        val latLng =
            LatLng(placeLocation.latitude, placeLocation.longitude)

        // These activity fields are set before the view model and list updates that follow.
        activity.currentLoc = latLng
        activity.isAutoComplete = true
        activity.isTouchEnabled = false
        activity.viewModel.hideSearchThisArea()

        response.place.location?.let { latLng ->
            // Update location and get ATM list
            activity.viewModel.updateLocationFromAutoComplete(latLng)
            activity.setAtmList(latLng)

            // When the map is null, only the camera move is skipped; the location and list updates
            // above still happen.
            activity.googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng, 12.0f
                )
            )
        }
    }.addOnFailureListener { exception: Exception ->
        if (exception is ApiException) {
            // Only an ApiException is shown, as its numeric status code; other failure types
            // produce no message.
            val statusCode = exception.statusCode
            activity.showToast(statusCode.toString())
        }
    }
}
