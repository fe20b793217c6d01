package com.jaltatix.core.utils

import com.jaltatix.core.custom.CardValidator

/**
 * Checks one field of the OCT card form at a time, throwing EmptyFieldException for a blank
 * required field and InvalidFieldFormatException for a malformed one.
 */
class OCTCardValidator(private val cardValidator: CardValidator = CardValidator()) {

    @Throws(EmptyFieldException::class, InvalidFieldFormatException::class)
    fun validateOCTCardField(field: OCTCardField, value: String) {
        if (field == OCTCardField.ADDRESS_LINE_2) return
        if (value.isBlank()) throw EmptyFieldException()
        val valid = when (field) {
            OCTCardField.FIRST_NAME, OCTCardField.LAST_NAME ->
                value.length <= NAME_MAX_LENGTH && value.matches(NAME_REGEX)
            OCTCardField.CARD_ALIAS -> value.length <= CARD_ALIAS_MAX_LENGTH
            OCTCardField.CARD_NUMBER -> value.length == CARD_NUMBER_LENGTH && value.all { it.isDigit() }
            // "MM/YY", or "M/YY" as the form's check (getExpiryDateVisualFormat) writes it; not in the past.
            OCTCardField.EXPIRY_DATE -> value.length <= EXPIRY_DATE_LENGTH &&
                runCatching { cardValidator.validateExpiration(value) }.isSuccess
            OCTCardField.ZIP_CODE -> value.matches(ZIP_CODE_REGEX)
            else -> true
        }
        if (!valid) throw InvalidFieldFormatException()
    }

    companion object {
        const val NAME_MAX_LENGTH = 50
        const val CARD_ALIAS_MAX_LENGTH = 20
        const val CARD_NUMBER_LENGTH = 16
        const val EXPIRY_DATE_LENGTH = 5
        private val NAME_REGEX = "^[\\p{L} .'-]+$".toRegex()
        private val ZIP_CODE_REGEX = "^\\d{5}(-\\d{4})?$".toRegex()
    }
}
