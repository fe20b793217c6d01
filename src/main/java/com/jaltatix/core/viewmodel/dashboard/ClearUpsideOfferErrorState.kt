/*
 * Reducer whose only change is setting isClaimingUpsideOffer to false.
 */
package com.jaltatix.core.viewmodel.dashboard

object ClearUpsideOfferErrorState : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState) = state.copy(
        isClaimingUpsideOffer = false
    )
}
