package com.jaltatix.core.viewmodel.dashboard

internal object DashboardViewModelRefreshLocation3 : (DashboardState) -> DashboardState {
  /**
   * Clears the isLoading flag that DashboardViewModelRefreshLocation2 sets.
   */
  override fun invoke(state: DashboardState) = state.copy(isLoading = false)
}
