/*
 * One-off events of the EWA transactions screen: an error, or a logout request.
 */
package com.jaltatix.core.viewmodel.transactions

sealed class EWATransactionsEvent {
    data class EWATransactionsError(val exception: Throwable) : EWATransactionsEvent()
    object ShouldLogoutUser : EWATransactionsEvent()
}
