/*
 * Returns a copy of the dashboard state with twoFADialog set to the given flag.
 */
package com.jaltatix.core.viewmodel.dashboard

internal class DashboardStateFlagUpdate(
    private val flag: Boolean
) : (DashboardState) -> DashboardState {
    override fun invoke(current: DashboardState): DashboardState =
        current.copy(twoFADialog = flag)
}
