/*
 * Checks one account-detail field at a time and returns a matching error code. Blank input is
 * rejected before any per-field check. The card, postal code and identity checks are handed to
 * injected validators that default to fresh instances. For date of birth and expiry, any exception
 * thrown by the validator becomes the field's invalid code.
 */
package com.jaltatix.core.utils

import com.jaltatix.core.custom.CanadianZipCodeValidator
import com.jaltatix.core.custom.CardValidator
import com.jaltatix.core.custom.UserIdentityValidator

class ConfirmAccountDetailsInputValidator(
    private val cardValidator: CardValidator = CardValidator(),
    private val canadianZipCodeValidator: CanadianZipCodeValidator = CanadianZipCodeValidator(),
    private val userIdentityValidator: UserIdentityValidator = UserIdentityValidator()
) {
    fun validateFieldData(fieldType: AccountDetailInput, value: String): AccountDetailFieldError {
        // Whitespace-only input such as "   " counts as empty, so no field rule ever sees blank
        // text.
        if (value.isBlank()) return AccountDetailFieldError.FIELD_EMPTY

        return when (fieldType) {
            AccountDetailInput.CARD_4_DIGITS -> {
                // Length is the only test here, so any four non-blank characters pass.
                return if (value.length == 4) AccountDetailFieldError.NO_ERROR
                else AccountDetailFieldError.INVALID_CARD_4_DIGITS
            }

            AccountDetailInput.DATE_OF_BIRTH -> {
                try {
                    // Success is signalled by not throwing; any Exception maps to
                    // INVALID_DATE_OF_BIRTH rather than propagating.
                    userIdentityValidator.validateDob(value)
                    AccountDetailFieldError.NO_ERROR
                } catch (e: Exception) {
                    AccountDetailFieldError.INVALID_DATE_OF_BIRTH
                }
            }
            AccountDetailInput.POSTAL_CODE -> {
                return if (canadianZipCodeValidator.isValid(value)) AccountDetailFieldError.NO_ERROR
                else AccountDetailFieldError.INVALID_POSTAL_CODE
            }
            AccountDetailInput.CARD_EXPIRY -> {
                try {
                    cardValidator.validateExpiration(value, true)
                    AccountDetailFieldError.NO_ERROR
                } catch (e: Exception) {
                    AccountDetailFieldError.INVALID_EXPIRY_DATE
                }
            }
        }
    }
}
