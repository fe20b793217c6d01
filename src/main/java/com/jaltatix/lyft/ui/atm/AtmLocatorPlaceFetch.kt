/*
 * Turns an autocomplete suggestion picked at the given adapter position into a place-details
 * request and hands it, with the first emitted places client, to fetchPlaceAndCenter.
 */
package com.jaltatix.lyft.ui.atm

import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.jaltatix.lyft.custom.PlaceArrayAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

internal fun AtmLocatorActivity.fetchPlace(adapter: PlaceArrayAdapter, position: Int) {
    val item = adapter.getItem(position)
    val placeId: CharSequence = item.placeId
    // Only ID, display name and location are requested, so fetchPlaceAndCenter gets just those
    // fields populated on the returned Place.
    val placeFields: List<Place.Field> =
        listOf(
            Place.Field.ID, Place.Field.DISPLAY_NAME,
            Place.Field.LOCATION
        )

    val request = FetchPlaceRequest.builder(placeId.toString(), placeFields)
        .build()
    // Fetch the place details once, with the first client emitted
    placesClient.take(1)
        .onEach { fetchPlaceAndCenter(it, request, this) }
        .launchIn(
            lifecycleScope
        )
}
