package com.jaltatix.core.model

/**
 * Mapped from a server error; msg is the server's message, empty when it sent none.
 */
class TransferLimitExceededException(msg: String = "") : LocalizedMessageException(msg)
