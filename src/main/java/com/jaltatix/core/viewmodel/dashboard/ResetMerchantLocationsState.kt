/*
 * Returns a state copy with only isUpdatingMerchants set to false.
 */
package com.jaltatix.core.viewmodel.dashboard

object ResetMerchantLocationsState : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState): DashboardState {
        return state.copy(
            isUpdatingMerchants = false,
        )
    }
}
