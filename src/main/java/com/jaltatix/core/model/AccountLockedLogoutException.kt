package com.jaltatix.core.model

/**
 * It carries no message, so callers tell it apart by type alone.
 */
class AccountLockedLogoutException : Exception()
