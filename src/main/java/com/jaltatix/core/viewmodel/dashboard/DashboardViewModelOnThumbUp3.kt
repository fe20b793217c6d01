package com.jaltatix.core.viewmodel.dashboard

/**
 * Resets to step 1 and clears npsStatus and llStatus, but leaves gpStatus and topic as they were.
 */
internal object DashboardViewModelOnThumbUp3 : (DashboardState) -> DashboardState {
  override fun invoke(state: DashboardState) = state.copy(
    currentStep = 1,
    lastIdxStep = 1,
    npsStatus = false,
    llStatus = false
  )
}
