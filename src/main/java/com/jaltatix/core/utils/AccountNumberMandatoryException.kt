package com.jaltatix.core.utils

/**
 * The account number was left blank. Carries no message; its type alone tells the caller which check failed.
 */
class AccountNumberMandatoryException : Exception()
