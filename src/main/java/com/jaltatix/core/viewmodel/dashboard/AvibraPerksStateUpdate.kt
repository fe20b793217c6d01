/*
 * Dashboard reducer taking the benefit status from an Avibra response.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.avibra.AvibraBenefitStatusResponse

/**
 * As a function type it applies directly, e.g. AvibraPerksStateUpdate(response)(state) returns a
 * new DashboardState.
 */
internal class AvibraPerksStateUpdate(
    val response: AvibraBenefitStatusResponse,
) : (DashboardState) -> DashboardState {
    /**
     * A null status keeps the current one.
     */
    override fun invoke(state: DashboardState) = state.copy(
        avibraPerksState = response.data.benefitStatus ?: state.avibraPerksState,
    )
}
