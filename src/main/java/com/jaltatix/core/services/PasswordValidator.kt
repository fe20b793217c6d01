package com.jaltatix.core.services

/**
 * Checks passwords against the password rules of the app.
 */
interface PasswordValidator {
    /** Throws the PasswordInvalidException of the first rule that value breaks. */
    @Throws(PasswordInvalidException::class)
    fun validate(value: String)

    /** Checks every rule, and that both passwords are equal, without throwing. */
    fun validatePasswords(password: String, password2: String, isForDashboardPassword: Boolean = false): PasswordValidationResult

    /** As validatePasswords, with the rule that a password holds no whitespace first. */
    fun validatePasswordsForLyft(password: String, password2: String): PasswordValidationResult
}
