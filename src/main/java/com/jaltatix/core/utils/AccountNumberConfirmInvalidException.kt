package com.jaltatix.core.utils

/**
 * The confirmation account number is not in a valid format. Carries no message; its type alone tells the caller which check failed.
 */
class AccountNumberConfirmInvalidException : Exception()
