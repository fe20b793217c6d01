/*
 * Sealed event type with an empty body; TransactionListFilterViewModel uses it as its event
 * parameter.
 */
package com.jaltatix.core.viewmodel.transactions

sealed class TransactionListFilterEvent {

}
