/*
 * Exception thrown when an email is blank.
 */
package com.jaltatix.core.services

import com.jaltatix.core.model.LocalizedMessageException

open class EmptyEmailException(msg: String) : LocalizedMessageException(msg)
