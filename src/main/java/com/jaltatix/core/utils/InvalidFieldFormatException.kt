package com.jaltatix.core.utils

/**
 * A field's value does not have the expected format. Carries no message; its type alone tells the caller which check failed.
 */
class InvalidFieldFormatException : Exception()
