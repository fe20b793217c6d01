package com.jaltatix.core.viewmodel.dashboard

internal object DashboardViewModelUpdateMerchantLocations11 : (DashboardState) -> DashboardState {
  /**
   * Turns isUpdatingMerchants on, and this reducer never turns it off.
   */
  override fun invoke(state: DashboardState) = state.copy(isUpdatingMerchants = true)
}
