/*
 * A CoroutineExceptionHandler that, once installed in a coroutine context under the given key,
 * takes uncaught exceptions and only logs them at debug level through Timber, changing no state.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class CardlessWithdrawalViewModelGetCardlessOutstandingTransferInlinedCoroutineExceptionHandler(
	key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		Timber.d(exception)
	}
}
