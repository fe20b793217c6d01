/*
 * State of the transaction detail screen. It keeps the raw Transaction and its detail response
 * beside fields already prepared for display, such as merchantName, transactionDate and amount.
 * isOverdraftOverdue is a nullable Boolean, so null stays apart from false. The other flags start
 * false, and text starts null or empty.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.api.client.model.Transaction
import com.jaltatix.api.client.model.TransactionDetailResponseData
import com.jaltatix.core.viewmodel.MviBaseViewState

data class TransactionDetailViewModelState(
    val isLoading: Boolean = false,
    val transaction: Transaction? = null,
    val transactionDetailResponseData: TransactionDetailResponseData? = null,
    val detailedDescription: String? = null,
    val isEmailRequestSent: Boolean = false,
    val phoneMessage: String? = null,
    val isOverdraftOverdue: Boolean? = null,
    val shouldLogoutUser: Boolean = false,
    val merchantName: String = "",
    val isPayout: Boolean = false,
    val transactionDate: String = "",
    val category: String? = null,
    val status: String? = null,
    val amount: String = "",
    val description: String? = null,
    val isRefund: Boolean = false,
) : MviBaseViewState
