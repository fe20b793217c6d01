/*
 * Coroutine exception handler that turns any uncaught failure in its coroutine into a LoginError
 * event sent through the given LoginViewModel.
 */
package com.jaltatix.core.viewmodel.login

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AuthenticateStoredCredentialsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: LoginViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.sendEvent(LoginEvent.LoginError(exception))
    }
}
