/*
 * Outcomes of a support request: success, or an error holding its cause.
 */
package com.jaltatix.core.viewmodel.help

sealed class SupportRequestEvent {
    object SupportTicketSuccessful: SupportRequestEvent()
    data class SupportRequestError(val exception: Throwable) : SupportRequestEvent()
}
