package com.jaltatix.core.securityquestions

/**
 * One rejected security question or answer: why, and which question (counted from 1).
 */
data class SecurityQuestionError(
    val errorType: SecurityQuestionErrorType,
    val questionNumber: Int
)
