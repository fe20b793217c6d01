/*
 * Sets the dashboard budget to null, keeping every other state field unchanged.
 */
package com.jaltatix.core.viewmodel.dashboard

internal object ClearBudgetUpdate : (DashboardState) -> DashboardState {

    override operator fun invoke(state: DashboardState): DashboardState {
        return state.copy(budget = null)
    }
}
