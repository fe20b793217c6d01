/*
 * Rebuilds quickServiceData from the services, one item per service in order; an empty list gives
 * empty data.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.core.contentful.QuickService

internal class QuickServicesUpdate(
    val services: List<QuickService>,
    val model: DashboardViewModel
) : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState) = state.copy(
        quickServiceData = services.map {
            // Each callback captures its own service.
            it.map(model.picasso, model.colorWrapper, QuickServiceClick(model, it))
        }
    )
}
