/*
 * Manual-input card activation failure, carrying the exception that caused it.
 */
package com.jaltatix.core.viewmodel.card

data class CardActivationManualInputError(val exception: Throwable) : CardActivationManualInputEvent()
