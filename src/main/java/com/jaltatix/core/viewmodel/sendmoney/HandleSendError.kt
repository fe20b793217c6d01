package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.model.LoginRequiredException

import kotlinx.coroutines.flow.FlowCollector

internal class HandleSendError(
    private val model: SendMoneyLyftInstantTransferViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        e: Throwable
    ) {
        // Check if this is a login-required exception that should log out
        if (e is LoginRequiredException) {
            model.logout()
            // Returning here skips the error event, so logout replaces any error UI.
            return
        }
        
        // Check if the cause is a login-required exception
        if (e.cause is LoginRequiredException) {
            // Only the direct cause is checked; more deeply nested login errors fall through to
            // sendEvent.
            model.logout()
            return
        }

        // Handle other errors
        model.sendEvent(
            SendMoneyLyftInstantTransferEvent.OnSendInstantTransferError(e)
        )
    }
}
