/*
 * Exercises card and identity validation by expecting a specific exception type for each kind of
 * bad input, and no exception for valid birth dates and postal codes.
 */
package com.jaltatix.core.custom

import org.junit.Test
import org.threeten.bp.LocalDate

class IdentityValidationTest {

    private val cards = CardValidator()
    private val identity = UserIdentityValidator()
    /**
     * A fixed today keeps the age checks independent of the clock, so the eighteen-year boundary
     * cases stay stable.
     */
    private val today = LocalDate.of(2025, 6, 15)

    @Test(expected = CardNumberInvalidException::class)
    fun fullCardNumberIsRefusedWhereOnlyTheLastFourAreAsked() = cards.validateCardNo("4111111111111111")

    @Test(expected = CardExpiryMonthInvalidException::class)
    fun expiryMonthOutsideOneToTwelveIsRefused() = cards.validateExpiration("13/2099", isFourDigitYear = true)

    @Test(expected = CardExpiryYearInvalidException::class)
    fun expiryInAPastYearIsRefused() = cards.validateExpiration("01/2000", isFourDigitYear = true)

    /**
     * Birth dates are given as month/day/year. A day that does not exist in its month is refused
     * as a bad date rather than on age.
     */
    @Test(expected = DOBInvalidException::class)
    fun impossibleBirthDateIsRefused() = identity.validateDob("02/30/1990", today)

    /**
     * The birth date is one day after the date eighteen years before today, so the user is still
     * seventeen.
     */
    @Test(expected = AgeInvalidException::class)
    fun userUnderEighteenIsRefused() = identity.validateDob("06/16/2007", today)

    @Test
    fun adultBirthDateAndPostalCodesPass() {
        // Turning eighteen exactly on today passes, so the age boundary is inclusive.
        identity.validateDob("06/15/2007", today)
        identity.validatePostalCode("94105")
        // Both a five-digit code and the letter-digit form with a space pass, while four digits
        // are refused.
        identity.validatePostalCode("M5V 2T6")
    }

    @Test(expected = PostalCodeInvalidException::class)
    fun malformedPostalCodeIsRefused() = identity.validatePostalCode("9410")
}
