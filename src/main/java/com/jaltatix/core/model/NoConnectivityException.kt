/*
 * Exposes its message through the override and passes it to LocalizedMessageException.
 */
package com.jaltatix.core.model

class NoConnectivityException(override val message: String) : LocalizedMessageException(message)
