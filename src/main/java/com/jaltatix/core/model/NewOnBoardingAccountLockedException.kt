package com.jaltatix.core.model

/**
 * Mapped from a server error; msg is the server's message, empty when it sent none, and
 * lockoutTime the lock-out time the server gave.
 */
class NewOnBoardingAccountLockedException(msg: String = "", val lockoutTime: String = "") : LocalizedMessageException(msg)
