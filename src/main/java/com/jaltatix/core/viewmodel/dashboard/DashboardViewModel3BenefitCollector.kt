/*
 * Collects benefit status responses, handing each to the view model's updateState wrapped in
 * AvibraPerksStateUpdate, one state update per emission.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.avibra.AvibraBenefitStatusResponse

private class DashboardViewModel3BenefitCollector(
    val model: DashboardViewModel
) : suspend (AvibraBenefitStatusResponse) -> Unit {
    override suspend fun invoke(response: AvibraBenefitStatusResponse) =
        model.updateState(
            AvibraPerksStateUpdate(response)
        )
}
