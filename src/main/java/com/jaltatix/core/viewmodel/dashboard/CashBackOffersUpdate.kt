/*
 * Replaces the dashboard state's cash back offers with the given list and keeps the other fields.
 */
package com.jaltatix.core.viewmodel.dashboard

internal class CashBackOffersUpdate(
    private val offers: List<CashBackOfferType?>
) : (DashboardState) -> DashboardState {
    override fun invoke(it: DashboardState): DashboardState =
        it.copy(cashBackOffers = offers)
}
