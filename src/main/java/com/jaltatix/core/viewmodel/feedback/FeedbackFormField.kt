package com.jaltatix.core.viewmodel.feedback

/**
 * Fields of the feedback form that are checked before sending.
 */
enum class FeedbackFormField {
    TOPIC,
    MESSAGE
}
