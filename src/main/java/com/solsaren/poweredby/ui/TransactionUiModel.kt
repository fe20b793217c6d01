/*
 * Holds one snapshot of a transaction list screen: items, a loading flag, an optional error and
 * empty-wallet details.
 */
package com.solsaren.poweredby.ui

import dosh.core.model.WalletEmpty
import dosh.core.ui.TransactionItemWrapper

data class TransactionUiModel(val transactions: List<TransactionItemWrapper>? = null,
                              val isLoading: Boolean,
                              val error: Throwable? = null,
                              val walletEmpty: WalletEmpty? = null)
