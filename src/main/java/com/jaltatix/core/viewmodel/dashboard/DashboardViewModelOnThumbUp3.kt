package com.jaltatix.core.viewmodel.dashboard

/**
 * Resets to step 1 and clears isFeedbackModuleDisplay and showFeedback, but leaves isAppReviewModuleDisplay and feedbackMessage as they were.
 */
internal object DashboardViewModelOnThumbUp3 : (DashboardState) -> DashboardState {
  override fun invoke(state: DashboardState) = state.copy(
    dislikeFeedbackLevel = 1,
    likeFeedbackLevel = 1,
    isFeedbackModuleDisplay = false,
    showFeedback = false
  )
}
