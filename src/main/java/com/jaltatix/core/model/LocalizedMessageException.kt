package com.jaltatix.core.model

/**
 * An error whose message is ready to be shown to the user as it is; msg holds that text.
 */
open class LocalizedMessageException(val msg: String) : Exception(msg)
