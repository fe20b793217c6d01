/*
 * Sets showFeedback on the dashboard state for each ReviewData emission, based on the module flags
 * in the view model's current state. When the app review flag is true it also calls onThumbUp.
 * When only the feedback flag is true it calls onThumbDown.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.ReviewData
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewCollector(
    private val viewModel: DashboardViewModel
) : FlowCollector<ReviewData?> {
    override suspend fun emit(value: ReviewData?) {
        val currentState = viewModel.state.value
        // Neither module shown yet: follow the server's display flag
        if (currentState.isAppReviewModuleDisplay == false && currentState.isFeedbackModuleDisplay == false) {
            // Null data or a null display counts as false.
            val display = value?.display == true
            viewModel.setState { it.copy(showFeedback = display) }
        } else {
            // If a flag is null and neither flag is true, nothing changes.
            if (currentState.isAppReviewModuleDisplay == true) {
                viewModel.setState { it.copy(showFeedback = true) }
                viewModel.onThumbUp()
            }
            if (currentState.isAppReviewModuleDisplay == false && currentState.isFeedbackModuleDisplay == true) {
                viewModel.setState { it.copy(showFeedback = true) }
                viewModel.onThumbDown()
            }
        }
    }
}
