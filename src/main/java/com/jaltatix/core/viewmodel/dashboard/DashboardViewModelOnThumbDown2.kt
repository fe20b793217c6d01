package com.jaltatix.core.viewmodel.dashboard

/**
 * Resets to step 1 and clears isFeedbackModuleDisplay, showFeedback and isAppReviewModuleDisplay, but leaves feedbackMessage as it was.
 */
internal object DashboardViewModelOnThumbDown2 : (DashboardState) -> DashboardState {
  override fun invoke(state: DashboardState) = state.copy(
    dislikeFeedbackLevel = 1,
    likeFeedbackLevel = 1,
    showFeedback = false,
    isAppReviewModuleDisplay = false,
    isFeedbackModuleDisplay = false
  )
}
