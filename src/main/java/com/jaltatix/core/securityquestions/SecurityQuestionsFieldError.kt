package com.jaltatix.core.securityquestions

/**
 * The state of one security answer field while the user types it.
 */
enum class SecurityQuestionsFieldError {
    NO_ERROR,
    BELOW_MINIMUM_REQUIRED,
    SPECIAL_CHARACTERS_ERROR
}
