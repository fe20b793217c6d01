package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng

/**
 * Takes a LatLng and returns a reducer that stores it as latLng.
 */
internal fun SetLatLngState(lng: LatLng) =
    { state: RewardsTilesViewModelState ->
        state.copy(latLng = lng)
    }
