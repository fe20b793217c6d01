package com.jaltatix.core.services

/**
 * True when the text holds a character that is neither a letter, a digit nor whitespace.
 */
fun String.containsSpecialCharacters(): Boolean = any { !it.isLetterOrDigit() && !it.isWhitespace() }

@JvmName("containsSpecialCharactersIn")
fun containsSpecialCharacters(value: String): Boolean = value.containsSpecialCharacters()

fun containsNumber(value: String): Boolean = value.any { it.isDigit() }

/** True when the whole text matches regex. */
fun String.matchesRegex(regex: String): Boolean = Regex(regex).matches(this)
