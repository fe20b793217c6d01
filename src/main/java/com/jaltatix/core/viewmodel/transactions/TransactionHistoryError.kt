/*
 * Error case of the transaction history events, carrying the thrown exception.
 */
package com.jaltatix.core.viewmodel.transactions

data class TransactionHistoryError(val exception: Throwable) : TransactionHistoryEvent()
