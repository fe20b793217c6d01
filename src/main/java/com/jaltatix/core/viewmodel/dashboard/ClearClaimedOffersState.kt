/*
 * Reducer returning a state copy whose claimed cashback offers list is empty.
 */
package com.jaltatix.core.viewmodel.dashboard

object ClearClaimedOffersState : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState) = state.copy(
        claimedCashbackOffers = emptyList()
    )
}
