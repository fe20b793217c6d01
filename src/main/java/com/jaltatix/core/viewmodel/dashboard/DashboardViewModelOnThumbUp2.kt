package com.jaltatix.core.viewmodel.dashboard

/**
 * Resets to step 1 and clears gpStatus and llStatus, but leaves npsStatus and topic as they were.
 */
internal object DashboardViewModelOnThumbUp2 : (DashboardState) -> DashboardState {
  override fun invoke(state: DashboardState) = state.copy(
    currentStep = 1,
    lastIdxStep = 1,
    gpStatus = false,
    llStatus = false
  )
}
