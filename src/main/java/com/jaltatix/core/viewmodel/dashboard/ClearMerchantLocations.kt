/*
 * Returns a state copy with nearby cashback offers emptied and all other fields unchanged.
 */
package com.jaltatix.core.viewmodel.dashboard

object ClearMerchantLocations : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState): DashboardState {
        return state.copy(nearbyCashbackOffers = emptyList())
    }
}
