package com.jaltatix.core.services

/**
 * Checks a numeric passcode before it is set.
 */
interface PasscodeValidator {
    @Throws(PasscodeIdenticalException::class, PasscodeSequentialException::class)
    fun validate(passcode: String)
}

/** All digits of the passcode are the same, as in 1111. */
class PasscodeIdenticalException : Exception()

/** The digits rise or fall one by one, as in 1234 or 9876. */
class PasscodeSequentialException : Exception()
