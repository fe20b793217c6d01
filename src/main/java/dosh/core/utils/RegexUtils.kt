/*
 * Shared patterns for stripping non-digits and matching MM/YY text and ZIP codes.
 */
package dosh.core.utils

import java.util.regex.Pattern

object RegexUtils {
    /**
     * Matches anything but digits and dots, so "12.5a" becomes "12.5".
     */
    val DIGITS_ONLY_PATTERN = "[^\\d.]".toRegex()
    val DATE_MMYY_PATTERN = Pattern.compile("^(\\d{2})\\/(\\d{2})$")!!
    val ZIPCODE_PATTERN = Pattern.compile("(^\\d{5}$)|(^\\d{5}-\\d{4}$)")!!

    fun applyOnlyDigits(text: String) : String {
        return text.replace(DIGITS_ONLY_PATTERN, "")
    }
}
