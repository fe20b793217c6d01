/*
 * Checks one form value against the rule of its FieldType and throws when the value fails.
 * validateFieldData trims the value and picks the rule with a when that must cover every
 * FieldType. A false result becomes InputFieldInvalidException. Account number pairs may instead
 * throw AccountNumberMismatchException, and password rules throw the PasswordValidator's own
 * exceptions. Email and password checks are passed on to the injected validators.
 */
package com.jaltatix.core.services

import android.content.Context
import com.jaltatix.core.custom.Constants
import com.jaltatix.core.model.FieldType
import com.jaltatix.core.model.LocalizedMessageException

/** A form field whose value breaks its rule. */
class InputFieldInvalidException(msg: String = "") : LocalizedMessageException(msg)

/** An account number and its confirmation differ. */
class AccountNumberMismatchException : Exception()

/**
 * Checks one form field at a time. secondaryField is the other half of a pair that must match,
 * such as an account number and its confirmation.
 */
class InputFieldValidator(
    private val context: Context,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator
) {

    @Throws(InputFieldInvalidException::class, AccountNumberMismatchException::class)
    fun validateFieldData(fieldType: FieldType, primaryField: String, secondaryField: String? = null) {
        // Trimming first means leading or trailing spaces never fail a rule, so " 12345 " passes
        // as a ZIP code. The PASSWORD and CONFIRM_PASSWORD branches use the untrimmed primaryField
        // instead.
        val value = primaryField.trim()
        val valid = when (fieldType) {
            // The value must be non-empty and made only of letters, spaces, hyphens, apostrophes
            // and dots. So "O'Neil-Smith Jr." passes and "R2" fails.
            FieldType.FIRST_NAME, FieldType.LAST_NAME, FieldType.CITY ->
                value.isNotEmpty() && value.all { it.isLetter() || it == ' ' || it == '-' || it == '\'' || it == '.' }
            FieldType.ADDRESS, FieldType.STATE, FieldType.USERNAME -> value.isNotEmpty()
            FieldType.ADDRESS_LINE2 -> true
            // Five digits with an optional dash and four more digits: "12345" and "12345-6789"
            // pass, and "1234" fails.
            FieldType.ZIP_CODE -> ZIP_CODE.matches(value)
            // Needs 13 to 19 characters, all digits, so spaces or dashes inside the number make it
            // fail.
            FieldType.CARD_NUMBER -> value.length in 13..19 && value.all { it.isDigit() }
            // Needs a two-digit month from 01 to 12, an optional slash and two year digits. A
            // single-digit month or a month of 13 fails, and the year is never compared with the
            // current date.
            FieldType.EXPIRY_DATE -> EXPIRY_DATE.matches(value)
            FieldType.CVV -> value.length in Constants.CVV_MIN_LENGTH..Constants.CVV_MAX_LENGTH && value.all { it.isDigit() }
            FieldType.ROUTING_NUMBER -> value.length == Constants.ROUTING_NUMBER_REQUIRED_LENGTH && value.all { it.isDigit() }
            // Both fields of the pair take this branch. The value must be non-empty and all
            // digits. When secondaryField is non-empty, its trimmed form must equal the value, or
            // the mismatch exception is thrown. A null or empty partner skips the comparison.
            FieldType.ACCOUNT_NUMBER, FieldType.CONFIRM_ACCOUNT_NUMBER -> {
                if (value.isEmpty() || !value.all { it.isDigit() }) throw InputFieldInvalidException()
                if (!secondaryField.isNullOrEmpty() && secondaryField.trim() != value) {
                    throw AccountNumberMismatchException()
                }
                true
            }
            FieldType.EMAIL -> emailValidator.validateEmail(value)
            // Non-digits are dropped before counting, so "(555) 123-4567" counts as ten digits and
            // passes.
            FieldType.PHONE -> value.filter { it.isDigit() }.length == 10
            FieldType.PASSWORD -> {
                // Uses the untrimmed field, so spaces around a password are kept and checked. A
                // broken rule surfaces as the validator's own exception, not as
                // InputFieldInvalidException.
                passwordValidator.validate(primaryField)
                true
            }
            // Compares the untrimmed values exactly, so a null secondaryField always fails.
            FieldType.CONFIRM_PASSWORD -> primaryField.isNotEmpty() && primaryField == secondaryField
            FieldType.SECURITY_ANSWER_FIRST, FieldType.SECURITY_ANSWER_SECOND, FieldType.SECURITY_ANSWER_THIRD ->
                value.length >= MIN_ANSWER_LENGTH
        }
        if (!valid) throw InputFieldInvalidException()
    }

    private companion object {
        const val MIN_ANSWER_LENGTH = 3
        val ZIP_CODE = Regex("^\\d{5}(-\\d{4})?$")
        val EXPIRY_DATE = Regex("^(0[1-9]|1[0-2])/?\\d{2}$")
    }
}
