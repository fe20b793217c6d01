/*
 * Lists the kinds of validation failure for security-question input.
 */
package com.jaltatix.core.securityquestions

enum class SecurityQuestionErrorType{
    EMPTY_ANSWER,
    INVALID_ANSWER,
    EMPTY_QUESTION,
    DUPLICATED_ANSWER,
    INVALID_CHARACTERS
}
