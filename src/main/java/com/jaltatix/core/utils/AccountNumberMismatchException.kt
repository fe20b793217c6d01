package com.jaltatix.core.utils

/**
 * The account number and its confirmation differ. Carries no message; its type alone tells the caller which check failed.
 */
class AccountNumberMismatchException : Exception()
