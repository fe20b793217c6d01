/*
 * Click handler that forwards the tapped location to the view model as a ShowOfferDetails event.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.AtmLocation

class FetchUpsideClaimedOffersCardClick(
    private val model: DashboardViewModel
) : (AtmLocation) -> Unit {
    override fun invoke(it: AtmLocation) {
        model.sendEvent(DashboardEvent.ShowOfferDetails(it))
    }
}
