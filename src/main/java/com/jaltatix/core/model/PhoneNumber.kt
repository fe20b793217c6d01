package com.jaltatix.core.model

/**
 * A North American or Mexican phone number as typed or stored: "+15551234567", "5551234567",
 * "(555) 123-4567" or "+525512345678". The last ten digits are the number; the digits before
 * them, if any, the country code (1 when there are none).
 */
class PhoneNumber(raw: String) {

    private val digits: String = raw.filter { it.isDigit() }

    val phoneNumber: String = digits.takeLast(NUMBER_LENGTH)

    val countryCode: String = "+" + digits.dropLast(NUMBER_LENGTH).ifEmpty { "1" }

    /** The ten digits, area code first. */
    val phoneNumberWithAreaCode: String get() = phoneNumber

    /** "(555) 123-4567", or the digits as they are when there are not ten of them. */
    val formattedPhoneNumber: String
        get() = if (phoneNumber.length == NUMBER_LENGTH) {
            "(${phoneNumber.substring(0, 3)}) ${phoneNumber.substring(3, 6)}-${phoneNumber.substring(6)}"
        } else {
            phoneNumber
        }

    val fullPhoneNumber: String get() = countryCode + phoneNumber

    /** The form the API takes, "+15551234567". */
    val apiPhoneNumber: String get() = fullPhoneNumber

    /** ACH recipients take the ten digits without the country code. */
    val apiPhoneNumberACH: String get() = phoneNumber

    /** Ten digits whose area code does not start with 0 or 1. */
    fun isValid(): Boolean =
        phoneNumber.length == NUMBER_LENGTH && phoneNumber.first() !in "01"

    /** Valid, and with no more than a three digit country code. */
    @get:JvmName("isApiValidNumber")
    val isApiValid: Boolean get() = isValid() && digits.length <= NUMBER_LENGTH + 3

    fun isApiValid(): Boolean = isApiValid

    @JvmName("phoneNumberWithAreaCodeOf")
    fun getPhoneNumberWithAreaCode(): String = phoneNumberWithAreaCode

    override fun toString(): String = fullPhoneNumber

    override fun equals(other: Any?): Boolean = other is PhoneNumber && other.fullPhoneNumber == fullPhoneNumber

    override fun hashCode(): Int = fullPhoneNumber.hashCode()

    private companion object {
        const val NUMBER_LENGTH = 10
    }
}
