/*
 * Checks one debit-card form field and returns a DebitCardInputError. Blank values short-circuit
 * to EMPTY. After that, the field type picks a rule, and the first rule that fails decides the
 * result. Zip code and expiry checks go to injected validators, with exceptions turned into
 * INVALID_FIELD. Field types without a rule pass once they are non-blank.
 */
package com.jaltatix.core.utils

import com.jaltatix.core.custom.CanadianZipCodeValidator
import com.jaltatix.core.custom.CardValidator
import com.jaltatix.core.model.FieldType
import com.jaltatix.core.services.containsNumber
import com.jaltatix.core.services.containsSpecialCharacters

class DebitCardPaymentInputValidator(
    private val cardValidator: CardValidator = CardValidator(),
    private val canadianZipCodeValidator: CanadianZipCodeValidator = CanadianZipCodeValidator(),
) {

    fun validateFieldData(
        fieldType: FieldType,
        value: String,
        isCardNumberNotSupportedError: Boolean = false,
    ): DebitCardInputError {
        if (value.isBlank()) return DebitCardInputError.EMPTY
        when (fieldType) {
            FieldType.FIRST_NAME, FieldType.LAST_NAME -> {
                return when {
                    // The order sets which error wins: a 60-character name containing "@" reports
                    // LIMIT_EXCEEDED, and "A1@" reports HAS_SPECIAL_CHARACTERS, not HAS_NUMBERS.
                    value.length > 50 -> DebitCardInputError.LIMIT_EXCEEDED
                    containsSpecialCharacters(value) -> DebitCardInputError.HAS_SPECIAL_CHARACTERS
                    containsNumber(value) -> DebitCardInputError.HAS_NUMBERS
                    else -> DebitCardInputError.NO_ERROR
                }
            }

            FieldType.ADDRESS -> {
                return if (containsSpecialCharacters(value)) DebitCardInputError.INVALID_FIELD
                else DebitCardInputError.NO_ERROR
            }

            FieldType.ZIP_CODE -> {
                return if (canadianZipCodeValidator.isValid(value)) DebitCardInputError.NO_ERROR
                else DebitCardInputError.INVALID_FIELD
            }

            FieldType.CARD_NUMBER -> {
                // Spaces are stripped first, so "1234 5678 9012 3456" becomes 16 characters and
                // passes the length test.
                val formatText = value.filter { !it.isWhitespace() }
                return if (formatText.length == 16) {
                    // The caller's flag is only read for a 16-character number; a number of the
                    // wrong length reports INVALID_FIELD even when the flag is set.
                    if (isCardNumberNotSupportedError) DebitCardInputError.CARD_NUMBER_NOT_SUPPORTED
                    else DebitCardInputError.NO_ERROR
                } else
                    DebitCardInputError.INVALID_FIELD
            }

            FieldType.EXPIRY_DATE -> {
                return try {
                    cardValidator.validateExpiration(value)
                    DebitCardInputError.NO_ERROR
                } catch (e: Exception) {
                    DebitCardInputError.INVALID_FIELD
                }
            }

            FieldType.CVV -> {
                // Accepts lengths 3 or 4 only; the characters themselves are not inspected.
                return if (value.length <= 4 && value.length >= 3) DebitCardInputError.NO_ERROR
                else DebitCardInputError.INVALID_FIELD
            }
            else -> {
                // Any other field type is treated as valid once the blank check has passed.
                return DebitCardInputError.NO_ERROR
            }
        }
    }
}
