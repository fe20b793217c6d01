package com.jaltatix.core.viewmodel.dashboard

/**
 * Moves to step 2 with lastIdxStep 2, not 3 as on thumb down, and turns gpStatus on.
 */
internal object DashboardViewModelOnThumbUp1 : (DashboardState) -> DashboardState {
  override fun invoke(state: DashboardState) = state.copy(
    gpStatus = true,
    topic = "Great! Could you write a review?",
    currentStep = 2,
    lastIdxStep = 2
  )
}
