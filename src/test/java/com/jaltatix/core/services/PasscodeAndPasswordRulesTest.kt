/*
 * Exercises the passcode rules against repeated digits and digits that rise or fall by one. It
 * also checks the password validator's result, whose details hold one entry per rule with its type
 * and success flag.
 */
package com.jaltatix.core.services

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasscodeAndPasswordRulesTest {

    private val passcodes = DefaultPasscodeValidator()

    @Test(expected = PasscodeIdenticalException::class)
    fun passcodeOfOneRepeatedDigitIsRefused() = passcodes.validate("7777")

    @Test
    fun passcodeWhoseDigitsRiseOrFallByOneIsRefused() {
        // A rising run and a falling run must each throw the sequential exception; a passcode that
        // is accepted reaches the AssertionError instead.
        listOf("1234", "6543").forEach { code ->
            try {
                passcodes.validate(code)
                throw AssertionError("$code was accepted")
            } catch (expected: PasscodeSequentialException) {
            }
        }
        // Steps of two, and a run that rises and then falls, are not treated as sequential and
        // pass.
        passcodes.validate("1357")
        passcodes.validate("1243")
    }

    @Test
    fun passwordResultListsEveryBrokenRuleAndTheMismatch() {
        val result = DefaultPasswordValidator().validatePasswords("abcdefg1", "abcdefg2", false)

        assertFalse(result.success)
        // Comparing whole lists also pins the order in which the failed rules are reported, with
        // the mismatch between the two passwords coming last.
        val failed = result.details.filterNot { it.success }.map { it.type }
        assertEquals(
            listOf(
                PasswordValidatorRuleType.MIN_UPPERCASE,
                PasswordValidatorRuleType.MIN_SPECIAL_CHARS,
                PasswordValidatorRuleType.NOT_EQUAL
            ),
            failed
        )
    }

    @Test
    fun lyftPasswordRulesRefuseWhitespaceAndAcceptAStrongPassword() {
        val validator = DefaultPasswordValidator()

        val spaced = validator.validatePasswordsForLyft("Abc def1!x", "Abc def1!x")
        // The space is the first broken rule found in the details, even though the password has an
        // uppercase letter, a digit and a special character.
        assertEquals(PasswordValidatorRuleType.CONTAINS_WHITESPACE, spaced.details.first { !it.success }.type)

        assertTrue(validator.validatePasswordsForLyft("Abcdef1!", "Abcdef1!").success)
    }
}
