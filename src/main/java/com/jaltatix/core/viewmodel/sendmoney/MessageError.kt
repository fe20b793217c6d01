package com.jaltatix.core.viewmodel.sendmoney

/**
 * The outcome of the check of an e-Transfer's message.
 */
enum class MessageError {
    NO_ERROR,
    MESSAGE_OVER_LIMIT,
    SPECIAL_CHARACTERS_NOT_ALLOWED
}
