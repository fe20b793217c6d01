package com.jaltatix.core.contentful

/**
 * The message shown when the phone number cannot be verified during onboarding.
 */
data class OnboardingPhoneFail(
    val id: String,
    val title: String,
    val content: String
)
