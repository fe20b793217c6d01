/*
 * Flow error handler that forwards the failure to the LoginViewModel as a LoginError event only
 * when sendError is true.
 */
package com.jaltatix.core.viewmodel.login

import kotlinx.coroutines.flow.FlowCollector

internal class GetApiKeysErrorHandler(private val sendError : Boolean,private val model: LoginViewModel) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        if(sendError) {
            model.sendEvent(LoginEvent.LoginError(error))
        }
    }
}
