/*
 * Reducer that stores a copy of the given claimed cashback offers, so later edits to the source
 * list never reach the state.
 */
package com.jaltatix.core.viewmodel.dashboard

class FetchUpsideClaimedOffersState(
    private val claimedOffers: List<CashBackOfferType>
) : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState) = state.copy(
        claimedCashbackOffers = claimedOffers.toList()
    )
}
