/*
 * PIN entry outcomes for card activation and PIN change. PinValidated and CardPinChanged carry a
 * CardPinOrigin, so one observer can route both flows.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.contentful.HelpTopic

sealed class CardActivationPinEvent {
    data class CardActivationPinError(val exception: Throwable) : CardActivationPinEvent()
    data class ShowHelpScreen(val helpTopic: HelpTopic) : CardActivationPinEvent()
    /**
     * pin is the validated value as a String; origin says which flow produced it.
     */
    data class PinValidated(val pin: String, val origin: CardPinOrigin) : CardActivationPinEvent()
    data class CardPinChanged(val origin: CardPinOrigin) : CardActivationPinEvent()
    object CardPinNotMatching : CardActivationPinEvent()
    /**
     * Separate singletons for each rejection kind let a when give each its own branch.
     */
    object CardPinIdenticalError : CardActivationPinEvent()
    object CardPinSequentialError : CardActivationPinEvent()
    object PinSaved : CardActivationPinEvent()
}
