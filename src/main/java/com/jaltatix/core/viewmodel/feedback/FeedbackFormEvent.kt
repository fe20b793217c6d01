/*
 * Sealed set of feedback form events: submission success or failure, a field's validation result,
 * empty topic or message, logout, and loaded topics.
 */
package com.jaltatix.core.viewmodel.feedback

sealed class FeedbackFormEvent {
    object FeedbackFormSuccessful : FeedbackFormEvent()
    data class FeedbackFormFieldValidated(val field: FeedbackFormField, val message: String?) : FeedbackFormEvent()
    data class FeedbackFormError(val exception: Throwable) : FeedbackFormEvent()
    object FeedbackFormTopicEmpty : FeedbackFormEvent()
    object FeedbackFormMessageEmpty : FeedbackFormEvent()

    object Logout : FeedbackFormEvent()

    data class TopicsLoaded(val topics: List<String>) : FeedbackFormEvent()
}
