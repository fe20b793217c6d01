/*
 * Stores incoming review data in the dashboard state and, in that same update, reloads the
 * app-review and feedback module display flags from the model's preferences.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.ReviewData

class ReviewDataEventHandler(private val model: DashboardViewModel) {
    suspend operator fun invoke(data: ReviewData) {
        model.setState {
            it.copy(
                reviewData = data,
                isAppReviewModuleDisplay = model.preferences.isAppReviewModuleDisplay,
                isFeedbackModuleDisplay = model.preferences.isFeedbackModuleDisplay
            )
        }
    }
}
