package com.jaltatix.core.utils

/**
 * The account number is shorter than the validator allows. Carries no message; its type alone tells the caller which check failed.
 */
class AccountNumberInvalidException : Exception()
