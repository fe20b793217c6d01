package com.jaltatix.core.contentful

/**
 * Terms shown during onboarding, as text, as a link and as a document.
 */
data class OnboardingTermsCondition(
    val id: String,
    val title: String,
    val content: String,
    val contentUrl: String,
    val contentDocument: String
)
