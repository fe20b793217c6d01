/*
 * Immutable state for the transfer detail screen: fields start empty, zero or false until the view
 * model copies values in, and shouldLogoutUser tells the screen that logout finished.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.core.viewmodel.MviBaseViewState

data class OCTTransactionDetailViewModelState(
    val showLoading: Boolean = false,
    val isReversal: Boolean = false,
    val category: String? = null,
    val recipient: String = "",
    val status: String? = null,
    val amount: Double = 0.0,
    val fee: Double = 0.0,
    val totalAmount: Double = 0.0,
    val date: String? = null,
    val description: String? = null,
    val shouldLogoutUser: Boolean = false
) : MviBaseViewState
