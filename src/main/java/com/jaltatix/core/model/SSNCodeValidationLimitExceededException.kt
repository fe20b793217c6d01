package com.jaltatix.core.model

/**
 * Mapped from a server error; msg is the server's message, empty when it sent none. Not a
 * LocalizedMessageException: the SSN screen shows its own lock dialog for it, once.
 */
class SSNCodeValidationLimitExceededException(msg: String = "") : Exception(msg)
