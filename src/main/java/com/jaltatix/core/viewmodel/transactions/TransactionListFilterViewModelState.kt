/*
 * State of the transaction list filter: the chosen TransactionFilter and an optional start and end
 * date, both null when no range is set.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.viewmodel.MviBaseViewState
import org.threeten.bp.LocalDate

data class TransactionListFilterViewModelState(
    val filter: TransactionFilter = TransactionFilter(),
    val start: LocalDate? = null,
    val end: LocalDate? = null,
) : MviBaseViewState
