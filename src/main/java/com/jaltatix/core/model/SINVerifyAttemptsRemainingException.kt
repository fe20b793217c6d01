package com.jaltatix.core.model

/**
 * Mapped from a server error; msg is the server's message, empty when it sent none, and
 * remainingAttempts the tries left, as text.
 */
class SINVerifyAttemptsRemainingException(msg: String = "", val remainingAttempts: String = "") : LocalizedMessageException(msg)
