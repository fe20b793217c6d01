/*
 * Models an identity to verify as an email or phone value tagged with its type string;
 * getTypeFromString builds the matching subclass from a type string.
 */
package com.jaltatix.core.viewmodel.login

sealed class IdentityVerificationType(open val value: String, val type: String) {
    companion object {
        const val email = "email"
        const val phone = "phone"
        /**
         * Matching is exact and case-sensitive, so "Email" throws IllegalArgumentException rather
         * than returning Email.
         */
        fun getTypeFromString(verificationType: String, value: String) = when (verificationType) {
            email -> Email(value)
            phone -> Phone(value)
            else -> throw IllegalArgumentException("$verificationType is not a valid type for IdentityVerificationType")
        }
    }

    data class Email(override val value: String) : IdentityVerificationType(value, email)
    data class Phone(override val value: String) : IdentityVerificationType(value, phone)
}
