/*
 * String checks that flag characters outside InteracRecipientViewModel.ALLOWED_CHARACTERS, more
 * than 40 characters, any digit, or punctuation not in a caller's allowed set. Each loop returns
 * on the first offending character, and an empty string passes every check.
 */
package com.jaltatix.core.extensions

import com.jaltatix.core.viewmodel.sendmoney.InteracRecipientViewModel

fun String.containsNonLatinCharacters(): Boolean {
    for (index in 0 until this.length) {
        val char = this[index]
        if (!InteracRecipientViewModel.ALLOWED_CHARACTERS.contains(char)) {
            return true
        }
    }
    return false
}

fun String.exceedsLengthLimit(): Boolean {
    // Strictly greater than: exactly 40 characters passes and 41 fails.
    return this.length > 40
}

fun String.containsNumbers(): Boolean {
    for (index in 0 until this.length) {
        val char = this[index]
        if (Character.isDigit(char)) {
            return true
        }
    }
    return false
}

fun String.containsInvalidSpecialCharacters(allowedSpecialChars: Set<Char>): Boolean {
    for (index in 0 until this.length) {
        val char = this[index]
        // A character counts as disallowed only when it matches isSpecialCharacter and is not in
        // allowedSpecialChars. For example, "Ann#" with {'-'} returns true at '#', while "Ann-"
        // returns false.
        var isDisallowedSpecialChar = char.isSpecialCharacter() && !allowedSpecialChars.contains(char)
        if (!char.isSpecialCharacter() && this.containsNonLatinCharacters()) {
            isDisallowedSpecialChar = false
        }

        if (isDisallowedSpecialChar) {
            return true
        }
    }
    return false
}

fun Char.isSpecialCharacter(): Boolean {
    // Matches exactly one ASCII punctuation character from the class, so letters, digits, spaces
    // and non-ASCII symbols return false. The regex is rebuilt on every call.
    val specialChars = Regex("[!@#$%^&*()\\-_+=\\[\\]{}|:;\"'<>,.?/~`\\\\]")
    return specialChars.matches(toString())
}
