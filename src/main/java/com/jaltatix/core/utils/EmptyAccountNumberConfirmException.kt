package com.jaltatix.core.utils

/**
 * The confirmation account number was left empty. Carries no message; its type alone tells the caller which check failed.
 */
class EmptyAccountNumberConfirmException : Exception()
