package com.jaltatix.core.viewmodel.dashboard

internal object StartUpdatingLocation : (DashboardState) -> DashboardState {
  /**
   * Turns isUpdatingLocation on; StopUpdatingLocation turns it back off.
   */
  override fun invoke(state: DashboardState) = state.copy(isUpdatingLocation = true)
}
