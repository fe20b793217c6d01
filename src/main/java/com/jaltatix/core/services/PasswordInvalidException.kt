/*
 * Defines the password rule exceptions: an open base that carries the user-facing message, and one
 * subclass per failed rule. Callers can catch the base, or one rule alone.
 */
package com.jaltatix.core.services

import com.jaltatix.core.model.LocalizedMessageException

/**
 * A password that breaks a rule; msg tells the user which.
 */
open class PasswordInvalidException(msg: String) : LocalizedMessageException(msg)

/**
 * Each subclass only forwards msg, so its class is what tells which rule failed.
 */
class PasswordTooShortException(msg: String) : PasswordInvalidException(msg)

class PasswordMustContainUppercaseException(msg: String) : PasswordInvalidException(msg)

class PasswordMustContainLowercaseException(msg: String) : PasswordInvalidException(msg)

class PasswordMustContainNumberException(msg: String) : PasswordInvalidException(msg)

class PasswordMustSpecialCharException(msg: String) : PasswordInvalidException(msg)
