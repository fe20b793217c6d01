package com.jaltatix.core.viewmodel.intercept

/**
 * The three chosen questions and their answers; empty until picked or typed.
 */
data class QuestionsToAnswers(
    val firstQuestion: String = "",
    val secondQuestion: String = "",
    val thirdQuestion: String = "",
    val firstAnswer: String = "",
    val secondAnswer: String = "",
    val thirdAnswer: String = ""
)
