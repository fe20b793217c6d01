package com.jaltatix.core.viewmodel.dashboard

/**
 * Moves to step 2 with likeFeedbackLevel 3 and turns isFeedbackModuleDisplay on; isAppReviewModuleDisplay and showFeedback keep their
 * values.
 */
internal object DashboardViewModelOnThumbDown1 : (DashboardState) -> DashboardState {
  override fun invoke(state: DashboardState) = state.copy(
    feedbackMessage = "How about sharing some feedback?",
    dislikeFeedbackLevel = 2,
    likeFeedbackLevel = 3,
    isFeedbackModuleDisplay = true
  )
}
