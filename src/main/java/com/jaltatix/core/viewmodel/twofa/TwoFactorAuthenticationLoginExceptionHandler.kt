/*
 * Forwards uncaught coroutine exceptions to the view model as Error events; coroutines only find
 * this handler when it is built with CoroutineExceptionHandler's key.
 */
package com.jaltatix.core.viewmodel.twofa

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine Exception Handler for Login Calls
 * TwoFactorAuthenticationViewModel
 */
class TwoFactorAuthenticationLoginExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: TwoFactorAuthenticationViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Ignores the context and wraps the throwable, unchanged, in an Error event for sendEvent.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.sendEvent(TwoFactorAuthenticationEvent.Error(exception))
    }
}
