/*
 * Exception for an email address that fails validation.
 */
package com.jaltatix.core.services

import com.jaltatix.core.model.LocalizedMessageException

open class EmailInvalidException(msg: String) : LocalizedMessageException(msg)
