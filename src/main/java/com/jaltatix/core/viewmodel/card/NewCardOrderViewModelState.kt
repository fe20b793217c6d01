/*
 * Immutable new card order screen state: three flags, all false at start.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.viewmodel.MviBaseViewState

data class NewCardOrderViewModelState(
    val shouldGoToDashboard: Boolean = false,
    val isCardRestricted: Boolean = false,
    val canUserViewVirtualCard: Boolean = false,
) : MviBaseViewState
