/*
 * Reducer setting the state's category to GAS, with every other field copied unchanged.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.upside.UpsideMerchantCategory

object GasCashBackOffersState : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState) = state.copy(
        category = UpsideMerchantCategory.GAS
    )
}
