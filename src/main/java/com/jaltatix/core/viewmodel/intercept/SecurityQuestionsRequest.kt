/*
 * Wraps a list of security questions, empty by default.
 */
package com.jaltatix.core.viewmodel.intercept

import com.jaltatix.api.client.model.new_onboarding.SecurityQuestion

data class SecurityQuestionsRequest(
    val securityQuestions: List<SecurityQuestion> = emptyList()
)
