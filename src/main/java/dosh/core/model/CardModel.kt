/*
 * Holds the card entry fields. digitsOnlyNumber is derived from number once, at construction, so
 * it does not change if number is reassigned later.
 */
package dosh.core.model

import dosh.core.utils.RegexUtils

data class CardModel(
    var match: DoshCardMatch = DoshCardMatch(),
    var number: String = "",
    var expDate: String = "",
    var cvv: String = "",
    var zipCode: String = ""
) {
    val digitsOnlyNumber = RegexUtils.applyOnlyDigits(number)
}
