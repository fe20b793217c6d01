package com.jaltatix.core.viewmodel.dashboard

/**
 * Copies the given permission result into isLocationPermissionGranted; every other field keeps its value.
 */
internal class LocationPermissionGrantedUpdate(
  private val isGranted: Boolean
) : (DashboardState) -> DashboardState {
  override fun invoke(state: DashboardState) = state.copy(isLocationPermissionGranted = isGranted)
}
