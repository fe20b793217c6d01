/*
 * Checks both entry points of the email validator. validate throws a typed exception for blank or
 * malformed input, and validateEmail answers the same kinds of input with a Boolean.
 */
package com.jaltatix.core.services

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailValidationTest {

    private val validator = EmailValidator()

    /**
     * A string of spaces is refused as empty rather than as malformed, so the blank check runs
     * before the format check.
     */
    @Test(expected = EmptyEmailException::class)
    fun blankEmailIsRefusedAsEmpty() = validator.validate("   ")

    @Test(expected = EmailInvalidException::class)
    fun emailWithoutDomainIsRefused() = validator.validate("jane@")

    @Test
    fun wellFormedEmailPassesAndBadOnesDoNot() {
        validator.validate("jane.doe@example.com")
        assertTrue(validator.validateEmail("jane.doe@example.com"))
        assertFalse(validator.validateEmail("jane.doe.example.com"))
        // An empty string makes validateEmail return false instead of throwing the exception that
        // validate throws.
        assertFalse(validator.validateEmail(""))
    }
}
