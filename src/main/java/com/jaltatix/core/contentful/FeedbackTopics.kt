package com.jaltatix.core.contentful

/**
 * The topics a user can pick when sending feedback.
 */
data class FeedbackTopics(
    val id: String,
    val topics: List<String> = emptyList()
)
