/*
 * Returns a state copy with nearby cashback offers emptied and merchant updating marked finished.
 */
package com.jaltatix.core.viewmodel.dashboard

object ClearMerchantLocationError : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState): DashboardState {
        return state.copy(
            nearbyCashbackOffers = emptyList(),
            isUpdatingMerchants = false,
        )
    }
}
