/*
 * Click handler for a merchant card that sends the view model a ShowOfferDetails event with the
 * tapped location.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.AtmLocation

class MerchantLocationCardClick(private val model: DashboardViewModel) :
    (AtmLocation) -> Unit {
    override fun invoke(location: AtmLocation) {
        model.sendEvent(DashboardEvent.ShowOfferDetails(location))
    }
}
