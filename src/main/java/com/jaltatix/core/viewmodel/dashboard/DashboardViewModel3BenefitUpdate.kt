package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.avibra.AvibraBenefitStatusResponse

private class DashboardViewModel3BenefitUpdate(
    val response: AvibraBenefitStatusResponse,
) : (DashboardState) -> DashboardState {
    /**
     * The status and its URL are copied together from the same response data.
     */
    override fun invoke(state: DashboardState) = state.copy(
        benefitStatus = response.data.benefitStatus,
        benefitStatusUrl = response.data.url,
    )
}
