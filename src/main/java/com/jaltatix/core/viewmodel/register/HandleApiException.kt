package com.jaltatix.core.viewmodel.register

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.getErrorBody
import kotlinx.coroutines.CoroutineScope

/**
 * Handles API exceptions by parsing the error body and sending an event based on the error code.
 * @param ex the API exception
 * @param model the view model handling the exception
 */
internal fun CoroutineScope.handleApiException(ex: ApiException, model: PaymentMethodViewModel) {
    val errorBody = getErrorBody(ex)
    // A missing body, error list or code, or an empty error list, becomes 0 and goes to the
    // generic error event.
    val errorCode = errorBody?.errors?.firstOrNull()?.code?.toInt() ?: 0

    when(errorCode) {
        // Only code 3002 maps to the credit card not supported event.
        3002 -> {
            model.sendEvent(PaymentMethodViewEvent.OnCreditCardNotSupportedError)
        }
        else -> {
            model.sendEvent(
                PaymentMethodViewEvent.PaymentMethodException(
                    LocalizedMessageException(errorBody?.errors?.firstOrNull()?.message ?: "")
                )
            )
        }
    }
}
