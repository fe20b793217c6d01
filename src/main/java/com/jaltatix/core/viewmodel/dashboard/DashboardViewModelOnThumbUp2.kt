package com.jaltatix.core.viewmodel.dashboard

/**
 * Resets to step 1 and clears isAppReviewModuleDisplay and showFeedback, but leaves isFeedbackModuleDisplay and feedbackMessage as they were.
 */
internal object DashboardViewModelOnThumbUp2 : (DashboardState) -> DashboardState {
  override fun invoke(state: DashboardState) = state.copy(
    dislikeFeedbackLevel = 1,
    likeFeedbackLevel = 1,
    isAppReviewModuleDisplay = false,
    showFeedback = false
  )
}
