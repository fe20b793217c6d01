package com.jaltatix.core.ext

/**
 * The method returns the expiry date format, i.e date with no '/' character and appends values of month and year passed as a param.
 * val exampleDate = getExpiryDateFormat(2021, 1)
 *
 * Output expiryDateFormat: "0121"
 */
fun getExpiryDateFormat(year: Long?, month: Long?): String {
    // A null month becomes "00" and a null year "00"; year 2021 with month 1 gives "0121".
    val monthToString = (if ((month ?: 0) < 10) "0" + (month ?: 0).toString() else month.toString())
    val yearToString = year?.minus(2000)?.toString() ?: "00"

    return "$monthToString$yearToString"
}

/**
 * The method returns the expiry date format, i.e date with "/" character and appends values of month and year passed as a param.
 * val exampleDate = getExpiryDateVisualFormat(2021, 1)
 *
 * Output expiryDateVisualFormat: "1/21"
 */
fun getExpiryDateVisualFormat(year: Long?, month: Long?): String {
    return "$month/${year?.minus(2000)}"
}

/**
 * The method returns true if phone number is valid US phone number.
 * val phoneNumber = "12345678"
 *
 * Output isValidPhoneNumber: false
 */
fun String.isValidPhoneNumber(): Boolean {
    val phoneNumber = this.filter { it.isDigit() }
    // Needs ten digits after stripping punctuation, and the first cannot be 0 or 1, so "(212)
    // 555-0100" passes.
    return phoneNumber.length == 10 && (phoneNumber.first() != '1' && phoneNumber.first() != '0')
}

/**
 * The method returns masked email value with maximum two symbols of original string allowed(characters after '@' are not masked),
 * for instance: inputString = "example@gmail.com" -> output: "e*****e@gmail.com";
 */

fun String.maskEmail(): String {
    // Requires an '@'; without one, indexOf returns -1 and substring throws.
    val acceptPos = indexOf('@')
    val userName = this.substring(0, acceptPos)
    if (userName.length <= 2) {
        return this
    }
    return userName[0].toString() + "*****" + userName.last() + this.substring(acceptPos)
}

/**
 * The method returns masked email value including domain (masks the part before the domain's first '.' except for its first and last character),
 * for instance: inputString = "example@test.type.com" -> output: "e***@****t.type.com";
 */
fun String.maskEmailIncludingDomain(): String {
    if (this.isEmpty()) {
        return ""
    }

    val domainString = (this.substringBefore("@") + "@" + this.substringAfter("@").substringBefore(".")).drop(1).dropLast(1)
    return this.replace(domainString, "***@****")
}

/**
 * The method returns masked and normalized (excluding last 4 digits) phone number value.
 * For instance: inputString = "+1-(123)456-7890" -> output: "(123) ***-7890"
 */

fun String.maskPhoneNumber(): String {
    if (this.trim().isEmpty() || this.replace("\\D".toRegex(), "").removePrefix("1").length < 10) {
        return ""
    }
    val regex = "\\D".toRegex()
    // "+1-(123)456-7890" yields "11234567890"; a leading 1 is dropped as the country code, leaving
    // ten digits.
    var rawPhoneNumber = this.replace(regex, "")
    if (rawPhoneNumber.first() == '1') {
        rawPhoneNumber = rawPhoneNumber.drop(1)
    }

    val areaCode = rawPhoneNumber.substring(0, 3)
    val lastFourDigits = rawPhoneNumber.substring(6, 10)

    return "($areaCode) ***-$lastFourDigits"
}

/**
 * The method returns masked value (the first character stays visible, "**" masks the middle like shown below, followed by the last character):
 * Ex.: inputValue : John -> J**n
 */
fun String?.maskValue(): String {
    val value = this ?: ""
    // Null or empty input throws, since first() needs at least one character.
    return "${value.first()}**${value.last()}"
}

fun String.removeDot(): String {
    return this.replace(".", "")
}
