/*
 * Coroutine exception handler that turns an uncaught exception in the coroutine it is installed on
 * into a LoginError event, which it sends through the login view model.
 */
package com.jaltatix.core.viewmodel.login

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoginExceptionHandler(private val model: LoginViewModel):
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.sendEvent(LoginEvent.LoginError(exception))
    }

}
