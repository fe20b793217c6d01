/*
 * Reorders a type-filter list in place, then publishes it as the view model's typeFilters.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.model.TransactionTypeFilter

// all transaction filter as first position of list
internal class TypeFiltersMoveAllFirst(private val model: RewardsHistoryViewModel) {
    suspend operator fun invoke(list: MutableList<TransactionTypeFilter>) {
        // Only the first ALL_TRANSACTIONS entry moves; without one the order stays and the state
        // is still set.
        list.firstOrNull { it.type == "ALL_TRANSACTIONS" }?.let {
            list.remove(it)
            list.add(0, it)
        }
        model.setState(TypeFiltersListState(list))
    }
}
