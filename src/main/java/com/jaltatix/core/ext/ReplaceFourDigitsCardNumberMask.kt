/*
 * Replaces every "xxxx" in the receiver, matched ignoring case, with the last four characters of
 * source, so "**** xxxx" with "4111111111111234" gives "**** 1234"; a source shorter than four
 * characters throws.
 */
package com.jaltatix.core.ext

@Throws(IllegalArgumentException::class)
fun String.replaceFourDigitsCardNumberMask(source: String): String {
    if (source.length < MINIMUM_SOURCE_STRING_LENGTH) {
        throw IllegalArgumentException("source string length is lower than 4 digits")
    }

    val lastDigitMarksSourcePart: String = source.takeLast(MINIMUM_SOURCE_STRING_LENGTH)

    return this.replace(CARD_4_DIGITS_MASK, lastDigitMarksSourcePart, true)
}

private const val MINIMUM_SOURCE_STRING_LENGTH = 4

private const val CARD_4_DIGITS_MASK = "xxxx"
