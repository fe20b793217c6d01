package com.jaltatix.core.viewmodel.dashboard

internal object StopUpdatingLocation : (DashboardState) -> DashboardState {
  /**
   * Clears the isUpdatingLocation flag that StartUpdatingLocation sets.
   */
  override fun invoke(state: DashboardState) = state.copy(isUpdatingLocation = false)
}
