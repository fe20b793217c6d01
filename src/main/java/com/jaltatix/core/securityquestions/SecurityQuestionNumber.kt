package com.jaltatix.core.securityquestions

/**
 * The three questions of the security questions form.
 */
enum class SecurityQuestionNumber {
    QUESTION1,
    QUESTION2,
    QUESTION3
}
