/*
 * Checks whether a string has the make-up of a Canadian postal code by counting its characters,
 * not by checking where each one sits.
 */
package com.jaltatix.core.custom

import com.jaltatix.core.services.containsSpecialCharacters

class CanadianZipCodeValidator {

    companion object {
        const val CANADIAN_ZIP_CODE_SIZE = 6
        const val CANADIAN_ZIP_DIGITS_COUNT = 3
        const val CANADIAN_ZIP_LETTERS_COUNT = 3
    }

    fun isValid(zipCode: String): Boolean {
        // Length is measured after trimming, but the digit and letter counts use the raw string,
        // and position is never checked, so "ABC123" passes just like "K1A0B1".
        if (zipCode.trim().length == CANADIAN_ZIP_CODE_SIZE && !zipCode.containsSpecialCharacters()) {
            val digitsCount = zipCode.filter { it.isDigit() }.count()
            if (digitsCount == CANADIAN_ZIP_DIGITS_COUNT) {
                val lettersCount = zipCode.filter { it.isLetter() }.count()
                return lettersCount == CANADIAN_ZIP_LETTERS_COUNT
            }
        }
        return false
    }
}
