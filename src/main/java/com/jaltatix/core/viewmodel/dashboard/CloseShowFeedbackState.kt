/*
 * Reducer copying the dashboard state with showFeedback set to false.
 */
package com.jaltatix.core.viewmodel.dashboard

object CloseShowFeedbackState : (DashboardState) -> DashboardState {
    override fun invoke(state: DashboardState) = state.copy(showFeedback = false)
}
