package com.jaltatix.core.services

/**
 * The password rules; each result detail tells how one of them went.
 */
enum class PasswordValidatorRuleType {
    CONTAINS_WHITESPACE,
    MIN_LENGTH,
    MIN_UPPERCASE,
    MIN_LOWERCASE,
    MIN_LOWER_AND_UPPER_CASE_CHAR,
    MIN_SPECIAL_CHARS,
    MIN_NUMBERS,
    MIN_SPECIAL_CHARS_AND_NUMBERS,
    NOT_EQUAL
}
