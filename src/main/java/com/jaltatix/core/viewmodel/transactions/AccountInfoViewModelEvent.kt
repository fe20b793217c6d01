/*
 * Error event of the account info screen, carrying the thrown exception.
 */
package com.jaltatix.core.viewmodel.transactions

sealed class AccountInfoViewModelEvent {
    data class AccountInfoError(val exception: Throwable) : AccountInfoViewModelEvent()
}
