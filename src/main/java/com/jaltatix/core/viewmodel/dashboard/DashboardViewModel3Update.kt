package com.jaltatix.core.viewmodel.dashboard

private class DashboardViewModel3Update(
    val firstName: String
) : (DashboardState) -> DashboardState {
    /**
     * The trailing comma is part of the greeting stored in name.
     */
    override fun invoke(state: DashboardState) = state.copy(
        name = "Hey $firstName,"
    )
}
