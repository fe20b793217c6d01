package com.jaltatix.core.viewmodel.dashboard

internal class GreetingUpdate(
    val firstName: String
) : (DashboardState) -> DashboardState {
    /**
     * The trailing comma is part of the greeting stored in greeting.
     */
    override fun invoke(state: DashboardState) = state.copy(
        greeting = "Hey $firstName,"
    )
}
