/*
 * Reducer setting the state's category to FOOD, with every other field copied unchanged.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.upside.UpsideMerchantCategory

object FoodCashBackOffersState :
    (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState) = state.copy(
        category = UpsideMerchantCategory.FOOD
    )
}
