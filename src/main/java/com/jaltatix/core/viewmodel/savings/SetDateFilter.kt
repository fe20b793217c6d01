/*
 * Builds a state reducer that stores the given filter as filterDate.
 */
package com.jaltatix.core.viewmodel.savings

import com.jaltatix.core.model.TransactionFilter

private fun SetDateFilter(it: TransactionFilter) =
    fun(its: HighYieldTransactionViewState) = its.copy(filterDate = it)
