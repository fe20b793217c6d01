package com.jaltatix.core.utils

/**
 * A required field was left empty. Carries no message; its type alone tells the caller which check failed.
 */
class EmptyFieldException : Exception()
