package com.jaltatix.core.securityquestions

/**
 * The three answer fields of the security questions form.
 */
enum class SecurityQuestionAnswerField {
    ANSWER1,
    ANSWER2,
    ANSWER3
}
