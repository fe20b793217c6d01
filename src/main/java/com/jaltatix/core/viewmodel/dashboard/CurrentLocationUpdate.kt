package com.jaltatix.core.viewmodel.dashboard

import com.google.android.gms.maps.model.LatLng

/**
 * Replaces the stored currentLocation with this one and keeps every other field.
 */
internal class CurrentLocationUpdate(
    val lng: LatLng
) : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState) = state.copy(currentLocation = lng)
}
