/*
 * Reducer that folds a fetched benefit status response into the menu state.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.avibra.AvibraBenefitStatusResponse

internal class AvibraBenefitInfoUpdate(
    private val response: AvibraBenefitStatusResponse,
) : (MenuViewState) -> MenuViewState {
    /**
     * Only the perks state and URL are replaced from response.data; every other field keeps its
     * value.
     */
    override fun invoke(state: MenuViewState) =
        state.copy(
            avibraPerksState = response.data.benefitStatus,
            avibraUrl = response.data.url,
        )
}
