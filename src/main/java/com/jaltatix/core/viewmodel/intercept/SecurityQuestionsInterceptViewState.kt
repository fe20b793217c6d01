/*
 * Immutable view state implementing MviBaseViewState that holds loading and button flags, the
 * question list, and the answer and request objects, with defaults for every field so it can be
 * built with no arguments and updated through copy().
 */
package com.jaltatix.core.viewmodel.intercept

import com.jaltatix.api.client.model.Questions
import com.jaltatix.core.viewmodel.MviBaseViewState

data class SecurityQuestionsInterceptViewState(
    val isLoading: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val questionsToAnswers: QuestionsToAnswers = QuestionsToAnswers(),
    val questionList: List<Questions> = listOf(),
    val securityQuestionsRequest: SecurityQuestionsRequest = SecurityQuestionsRequest(),
): MviBaseViewState
