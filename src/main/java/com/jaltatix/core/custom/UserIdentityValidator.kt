package com.jaltatix.core.custom

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.format.ResolverStyle

/**
 * Checks the date of birth and postal code that identify a user.
 */
class UserIdentityValidator(
    private val canadianZipCodeValidator: CanadianZipCodeValidator = CanadianZipCodeValidator()
) {

    /** dob is MM/DD/YYYY; the user must be at least MINIMUM_AGE years old on the given day. */
    fun validateDob(dob: String, today: LocalDate = LocalDate.now()) {
        val date = try {
            LocalDate.parse(dob, DOB_FORMAT)
        } catch (e: DateTimeParseException) {
            throw DOBInvalidException()
        }
        if (date.isAfter(today)) throw DOBInvalidException()
        if (date.plusYears(MINIMUM_AGE).isAfter(today)) throw AgeInvalidException()
    }

    /** A US ZIP code (5 digits) or a Canadian postal code. */
    fun validatePostalCode(postalCode: String) {
        val code = postalCode.trim()
        if (!US_ZIP.matches(code) && !canadianZipCodeValidator.isValid(code.replace(" ", ""))) {
            throw PostalCodeInvalidException()
        }
    }

    private companion object {
        const val MINIMUM_AGE = 18L
        val US_ZIP = Regex("^\\d{5}$")
        val DOB_FORMAT: DateTimeFormatter =
            DateTimeFormatter.ofPattern("MM/dd/uuuu").withResolverStyle(ResolverStyle.STRICT)
    }
}
