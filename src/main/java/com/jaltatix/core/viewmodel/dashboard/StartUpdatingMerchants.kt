package com.jaltatix.core.viewmodel.dashboard

internal object StartUpdatingMerchants : (DashboardState) -> DashboardState {
  /**
   * Turns isUpdatingMerchants on, and this reducer never turns it off.
   */
  override fun invoke(state: DashboardState) = state.copy(isUpdatingMerchants = true)
}
