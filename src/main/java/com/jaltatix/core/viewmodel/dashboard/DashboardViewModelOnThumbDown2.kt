package com.jaltatix.core.viewmodel.dashboard

/**
 * Resets to step 1 and clears npsStatus, llStatus and gpStatus, but leaves topic as it was.
 */
internal object DashboardViewModelOnThumbDown2 : (DashboardState) -> DashboardState {
  override fun invoke(state: DashboardState) = state.copy(
    currentStep = 1,
    lastIdxStep = 1,
    llStatus = false,
    gpStatus = false,
    npsStatus = false
  )
}
