/*
 * Checks email and phone masking. Only the email's first character, the last letter before the
 * domain's dot and the suffix stay visible.
 */
package com.jaltatix.core.ext

import org.junit.Assert.assertEquals
import org.junit.Test

class StringExtensionsTest {

    @Test
    fun anEmailIsMaskedUpToTheFirstDotOfItsDomain() {
        assertEquals("f***@****e.com", "first.last@example.com".maskEmailIncludingDomain())
    }

    @Test
    fun aPhoneIsMaskedOnlyWhenItHasTenDigits() {
        // This input has too few digits, so the result is empty. The longer input with a leading
        // country code still gives the ten-digit mask.
        assertEquals("", "(212) 555-01".maskPhoneNumber())
        assertEquals("(212) ***-0100", "+1 (212) 555-0100".maskPhoneNumber())
    }
}
