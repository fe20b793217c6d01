package com.jaltatix.core.services

/**
 * Refuses passcodes of one repeated digit and passcodes whose digits rise or fall by one each
 * step. Passcodes shorter than two characters are not checked.
 */
class DefaultPasscodeValidator : PasscodeValidator {

    override fun validate(passcode: String) {
        if (passcode.length < 2) return
        if (passcode.all { it == passcode[0] }) throw PasscodeIdenticalException()
        val steps = passcode.zipWithNext { a, b -> b - a }.distinct()
        if (steps == listOf(1) || steps == listOf(-1)) throw PasscodeSequentialException()
    }
}
