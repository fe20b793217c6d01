/*
 * Events from manual card entry; validation error is a payload-free singleton.
 */
package com.jaltatix.core.viewmodel.card

sealed class CardActivationManualInputEvent {
    object CardValidationError : CardActivationManualInputEvent()
}
