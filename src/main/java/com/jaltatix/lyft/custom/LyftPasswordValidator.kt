/*
 * Checks a password against configurable minimums for non-whitespace length, uppercase letters,
 * lowercase letters, and digits or a small set of symbols. validate stops at the first failing
 * rule and throws the matching exception. validatePasswords and validatePasswordsForLyft instead
 * run every rule and return one detail per rule, plus an equality check between the two entries.
 * All three share the private counting helpers and the thresholds fixed at construction, and keep
 * no other state, so calls can come in any order.
 */
package com.jaltatix.lyft.custom

import com.jaltatix.core.services.PasswordMustContainLowercaseException
import com.jaltatix.core.services.PasswordMustContainNumberException
import com.jaltatix.core.services.PasswordMustContainUppercaseException
import com.jaltatix.core.services.PasswordTooShortException
import com.jaltatix.core.services.PasswordValidationResult
import com.jaltatix.core.services.PasswordValidationResultDetail
import com.jaltatix.core.services.PasswordValidator
import com.jaltatix.core.services.PasswordValidatorRuleType
import com.jaltatix.core.services.ResourceService

/**
 * Each min value is a lower bound on a count, so a value of 0 or less makes that rule pass even
 * for an empty password.
 */
class LyftPasswordValidator(
    private val resourceService: ResourceService,
    private val minNumbersOrSpecialChars: Int = 1,
    private val minUppercase: Int = 1,
    private val minLowercase: Int = 1,
    private val minLength: Int = 8
) : PasswordValidator {
    /**
     * Returns true as soon as any character is whitespace, so an empty array gives false.
     */
    private fun hasWhiteSpace(value: CharArray): Boolean {
        value.forEach { character ->
            if (character.isWhitespace()) {
                return true
            }
        }
        return false
    }
    /**
     * Counts digits plus the five symbols $ % & ! @; any other symbol, such as '#', adds nothing,
     * so "Password#" fails with the default minimum of 1.
     */
    private fun hasEnoughSpecialCharactersOrDigits(value: CharArray): Boolean {
        return value.filter { character ->
            character.isDigit() || character == '$'
                    || character == '%'
                    || character == '&'
                    || character == '!'
                    || character == '@'
        }.size >= minNumbersOrSpecialChars
    }

    /**
     * Whitespace is left out of the count, so "Ab1 Ab1 x" has 9 characters but only 7 count, and
     * it fails the default minimum of 8.
     */
    private fun isLongEnough(value: CharArray): Boolean {
        val count = value.filterNot { character ->
            character.isWhitespace()
        }.size
        return count >= minLength
    }

    /**
     * A character counts only when it is both a letter and uppercase, so digits and symbols never
     * add to this total; the lowercase helper below works the same way.
     */
    private fun hasEnoughUppercase(value: CharArray): Boolean {
        return value.filter { character ->
            character.isLetter() && character.isUpperCase()
        }.size >= minUppercase
    }

    private fun hasEnoughLowercase(value: CharArray): Boolean {
        return value.filter { character ->
            character.isLetter() && character.isLowerCase()
        }.size >= minLowercase
    }


    /**
     * Checks run in a fixed order (length, uppercase, lowercase, then digits or symbols), and only
     * the first failure is thrown, so a password failing several rules reports just the earliest
     * one. Returning normally means every rule passed.
     */
    override fun validate(value: String) {
        val chars = value.toCharArray()
        if (!isLongEnough(chars)) {
            throw PasswordTooShortException("Looks like your password isn\u2019t quite strong enough, please make sure it\u2019s at least $minLength characters long")
        } else if (!hasEnoughUppercase(chars)) {
            throw PasswordMustContainUppercaseException("Looks like your password isn\u2019t quite strong enough, please make sure it contains at least $minUppercase uppercase letter")
        } else if (!hasEnoughLowercase(chars)) {
            throw PasswordMustContainLowercaseException("Looks like your password isn\u2019t quite strong enough, please make sure it contains at least $minLowercase lowercase letter")
        } else if (!hasEnoughSpecialCharactersOrDigits(chars)) {
            throw PasswordMustContainNumberException("Looks like your password isn\u2019t quite strong enough, please make sure it contains at least $minNumbersOrSpecialChars number or @, !, &, %, \$")
        }
    }

    /**
     * Runs all four character rules plus the equality check whatever fails earlier, so the
     * returned list always holds five details in that order, each carrying the threshold it was
     * checked against.
     */
    override fun validatePasswords(
        password: String,
        password2: String,
        isForDashboardPassword: Boolean
    ): PasswordValidationResult {

        val chars = password.toCharArray()

        val list = mutableListOf<PasswordValidationResultDetail>()

        if (!isLongEnough(chars)) {
            list.add(
                PasswordValidationResultDetail(
                    PasswordValidatorRuleType.MIN_LENGTH,
                    minLength,
                    false
                )
            )
        } else list.add(
            PasswordValidationResultDetail(
                PasswordValidatorRuleType.MIN_LENGTH,
                minLength,
                true
            )
        )

        if (!hasEnoughUppercase(chars)) {
            list.add(
                PasswordValidationResultDetail(
                    PasswordValidatorRuleType.MIN_UPPERCASE,
                    minUppercase,
                    false
                )
            )
        } else list.add(
            PasswordValidationResultDetail(
                PasswordValidatorRuleType.MIN_UPPERCASE,
                minUppercase,
                true
            )
        )

        if (!hasEnoughLowercase(chars)) {
            list.add(
                PasswordValidationResultDetail(
                    PasswordValidatorRuleType.MIN_LOWERCASE,
                    minLowercase,
                    false
                )
            )
        } else list.add(
            PasswordValidationResultDetail(
                PasswordValidatorRuleType.MIN_LOWERCASE,
                minLowercase,
                true
            )
        )

        if (!hasEnoughSpecialCharactersOrDigits(chars)) {
            list.add(
                PasswordValidationResultDetail(
                    PasswordValidatorRuleType.MIN_SPECIAL_CHARS_AND_NUMBERS,
                    minNumbersOrSpecialChars,
                    false
                )
            )
        } else list.add(
            PasswordValidationResultDetail(
                PasswordValidatorRuleType.MIN_SPECIAL_CHARS_AND_NUMBERS,
                minNumbersOrSpecialChars,
                true
            )
        )

        // NOT_EQUAL carries 0 as its threshold, and its detail passes only when the two strings
        // are identical, including case.
        if (password != password2) {
            list.add(
                PasswordValidationResultDetail(
                    PasswordValidatorRuleType.NOT_EQUAL,
                    0,
                    false
                )
            )
        } else list.add(
            PasswordValidationResultDetail(
                PasswordValidatorRuleType.NOT_EQUAL,
                0,
                true
            )
        )

        // Overall success holds only when no detail failed, so a matching pair "abcdefg1" fails
        // MIN_UPPERCASE and the whole result is false.
        val success = list.count { !it.success } == 0
        return PasswordValidationResult(success, list)
    }

    /**
     * Unlike validatePasswords, this variant also rejects whitespace and merges the uppercase and
     * lowercase rules into one detail, giving five details in order: whitespace, length, case,
     * digits or symbols, equality.
     */
    override fun validatePasswordsForLyft(
        password: String,
        password2: String,
    ): PasswordValidationResult {
        val chars = password.toCharArray()
        val list = mutableListOf<PasswordValidationResultDetail>()

        // The CONTAINS_WHITESPACE detail passes only when no whitespace is found, so "Abcd 1234"
        // fails here even though its length check passes on 8 non-whitespace characters.
        val hasWhiteSpaces = hasWhiteSpace(chars)
        if (hasWhiteSpaces) {
            list.add(
                PasswordValidationResultDetail(
                    PasswordValidatorRuleType.CONTAINS_WHITESPACE,
                    0,
                    false
                )
            )
        } else list.add(
            PasswordValidationResultDetail(
                PasswordValidatorRuleType.CONTAINS_WHITESPACE,
                0,
                true
            )
        )

        if (!isLongEnough(chars)) {
            list.add(
                PasswordValidationResultDetail(
                    PasswordValidatorRuleType.MIN_LENGTH,
                    minLength,
                    false
                )
            )
        } else list.add(
            PasswordValidationResultDetail(
                PasswordValidatorRuleType.MIN_LENGTH,
                minLength,
                true
            )
        )

        // Both counts must reach their minimums for this detail to pass, yet the detail reports
        // minUppercase as its threshold, not minLowercase.
        if (!(hasEnoughUppercase(chars) && hasEnoughLowercase(chars))) {
            list.add(
                PasswordValidationResultDetail(
                    PasswordValidatorRuleType.MIN_LOWER_AND_UPPER_CASE_CHAR,
                    minUppercase,
                    false
                )
            )
        } else list.add(
            PasswordValidationResultDetail(
                PasswordValidatorRuleType.MIN_LOWER_AND_UPPER_CASE_CHAR,
                minUppercase,
                true
            )
        )

        if (!hasEnoughSpecialCharactersOrDigits(chars)) {
            list.add(
                PasswordValidationResultDetail(
                    PasswordValidatorRuleType.MIN_SPECIAL_CHARS_AND_NUMBERS,
                    minNumbersOrSpecialChars,
                    false
                )
            )
        } else list.add(
            PasswordValidationResultDetail(
                PasswordValidatorRuleType.MIN_SPECIAL_CHARS_AND_NUMBERS,
                minNumbersOrSpecialChars,
                true
            )
        )

        if (password != password2) {
            list.add(
                PasswordValidationResultDetail(
                    PasswordValidatorRuleType.NOT_EQUAL,
                    0,
                    false
                )
            )
        } else list.add(
            PasswordValidationResultDetail(
                PasswordValidatorRuleType.NOT_EQUAL,
                0,
                true
            )
        )

        // Same aggregation as above: any single failed detail makes the whole result unsuccessful.
        val success = list.count { !it.success } == 0
        return PasswordValidationResult(success, list)
    }

}
