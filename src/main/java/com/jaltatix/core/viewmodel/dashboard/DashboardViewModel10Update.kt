/*
 * Returns a state copy with isLoading set, other fields unchanged.
 */
package com.jaltatix.core.viewmodel.dashboard

private class DashboardViewModel10Update : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState) = state.copy(isLoading = true)
}
