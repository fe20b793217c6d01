package com.jaltatix.core.viewmodel.onboarding

/**
 * Where the user sets the security questions after creating a password; isOnline tells whether the
 * card is virtual.
 */
data class SecurityQuestion(
    val isOnline: Boolean,
    val secQuestionFormUrl: String
)
