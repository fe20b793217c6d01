/*
 * Receive-money screen state: a loading flag, an optional managed email, and non-managed contact
 * entries, initially empty.
 */
package com.jaltatix.core.viewmodel.receivemoney

import com.jaltatix.core.viewmodel.MviBaseViewState

data class ReceiveMoneyViewModelState(
    val isLoading: Boolean = false,
    val managedEmailAddress: String? = null,
    val nonManagedContacts: List<OtherContactMethods>? = emptyList()
): MviBaseViewState
