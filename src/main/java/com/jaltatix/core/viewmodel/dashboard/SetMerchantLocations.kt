/*
 * Reducer that replaces the nearby cashback offers with the list given at construction.
 */
package com.jaltatix.core.viewmodel.dashboard

class SetMerchantLocations(
    private val locations: List<CashBackOfferType>,
) : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState): DashboardState {
        return state.copy(nearbyCashbackOffers = locations)
    }
}
