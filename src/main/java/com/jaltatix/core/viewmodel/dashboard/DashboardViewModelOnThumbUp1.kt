package com.jaltatix.core.viewmodel.dashboard

/**
 * Moves to step 2 with likeFeedbackLevel 2, not 3 as on thumb down, and turns isAppReviewModuleDisplay on.
 */
internal object DashboardViewModelOnThumbUp1 : (DashboardState) -> DashboardState {
  override fun invoke(state: DashboardState) = state.copy(
    isAppReviewModuleDisplay = true,
    feedbackMessage = "Great! Could you write a review?",
    dislikeFeedbackLevel = 2,
    likeFeedbackLevel = 2
  )
}
