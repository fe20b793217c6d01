package com.jaltatix.core.viewmodel.dashboard

/**
 * Moves to step 2 with lastIdxStep 3 and turns npsStatus on; gpStatus and llStatus keep their
 * values.
 */
internal object DashboardViewModelOnThumbDown1 : (DashboardState) -> DashboardState {
  override fun invoke(state: DashboardState) = state.copy(
    topic = "How about sharing some feedback?",
    currentStep = 2,
    lastIdxStep = 3,
    npsStatus = true
  )
}
