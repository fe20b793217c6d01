/*
 * Validates card input by throwing a specific exception at the first rule that fails, and returns
 * normally when every rule passes.
 */
package com.jaltatix.core.custom

import org.threeten.bp.LocalDate

//************** CardValidator **************///
class CardValidator {
    //Card Number, Card Exp Date Validation functions
    fun validateCardNo(cardNo: String) {
        // Only the last four digits are held here, so any non-blank string of exactly four
        // characters passes.
        if (cardNo.isBlank() || cardNo.length != MASKED_CARD_NUMBER_DIGITS_LENGTH) throw CardNumberInvalidException()
    }

    fun validateExpiration(expiry: String, isFourDigitYear: Boolean = false) {
        if (expiry.isBlank()) throw CardExpiryFormatInvalidException()
        val monthYearSplit = expiry.split("/")
        val month = monthYearSplit.firstOrNull()?.toIntOrNull()
        // A missing or non-numeric year becomes 0; unless isFourDigitYear is set, 2000 is added,
        // so "07/27" gives month 7 and year 2027.
        var year = monthYearSplit.lastOrNull()?.toIntOrNull() ?: 0
        if (!isFourDigitYear) year += 2000

        // Without a slash the whole string is both parts, so "0727" gives month 727 and fails the
        // month range check.
        if (month == null) throw CardExpiryFormatInvalidException()
        if (month < MONTH_MIN || month > MONTH_MAX) throw CardExpiryMonthInvalidException()
        if (year < LocalDate.now().year) throw CardExpiryYearInvalidException()
        // An expiry in the current month still passes; only earlier months of the current year
        // fail.
        if (year == LocalDate.now().year && month < LocalDate.now().monthValue) throw CardExpiryPastDateException()
    }

    companion object {
        const val MONTH_MIN = 1
        const val MONTH_MAX = 12
        const val EXPIRY_DATE_LENGTH = 5
        const val EXPIRY_DATE_WITHOUT_SLASH_LENGTH = 4
        const val MASKED_CARD_NUMBER_DIGITS_LENGTH = 4
    }
}
