/*
 * Payee search outcomes: the results found, or a failure that defaults to a bare Throwable.
 */
package com.jaltatix.core.viewmodel.billpay

sealed class BillPayeeSearchEvent {
    data class OnPayeesSearched(val payees: List<BillPayeeSearchResult>) : BillPayeeSearchEvent()
    data class BillPayeeSearchError(val exception: Throwable = Throwable()) : BillPayeeSearchEvent()
}
