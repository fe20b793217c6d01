/*
 * Reducer that replaces the dashboard's claimed upside offers with the given list, leaving other
 * fields unchanged.
 */
package com.jaltatix.core.viewmodel.dashboard

class ClaimUpsideOfferState(private val updatedOffers: List<String>) :
    (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState) = state.copy(
        claimedUpsideOffers = updatedOffers
    )
}
