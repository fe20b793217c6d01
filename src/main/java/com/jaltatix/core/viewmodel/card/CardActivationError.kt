/*
 * Four CardActivationEvent subtypes: an error carrying its exception, plus three payload-free
 * singletons.
 */
package com.jaltatix.core.viewmodel.card

data class CardActivationError(val exception: Throwable) : CardActivationEvent()

object CardActivated : CardActivationEvent()

object CreateNewPin : CardActivationEvent()

object CreateCardPinDontMatch : CardActivationEvent()
