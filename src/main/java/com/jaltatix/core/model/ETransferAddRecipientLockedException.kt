/*
 * Exception carrying lockoutTime as a string for whoever catches it.
 */
package com.jaltatix.core.model

class ETransferAddRecipientLockedException(val lockoutTime: String) : Exception()
