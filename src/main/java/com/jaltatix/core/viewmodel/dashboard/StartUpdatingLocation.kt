package com.jaltatix.core.viewmodel.dashboard

internal object StartUpdatingLocation : (DashboardState) -> DashboardState {
  /**
   * Turns isUpdatingLocation on; DashboardViewModelRefreshLocation3 turns it back off.
   */
  override fun invoke(state: DashboardState) = state.copy(isUpdatingLocation = true)
}
