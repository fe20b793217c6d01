package com.jaltatix.core.viewmodel.savings

import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.api.client.model.TransferMoneyData
import com.jaltatix.api.client.model.TransferType
import com.jaltatix.core.model.CardBalance
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * [isAmountValid] holds while [amount] is positive and at most the From account's balance,
 * [currentBalance].
 */
data class SavingsMoneyTransferViewState(
    val isLoading: Boolean = false,
    val pursesResponseData: PursesResponseData? = null,
    val fromAccountData: TransferMoneyData? = null,
    val toAccountData: TransferMoneyData? = null,
    val amount: Double = 0.0,
    val isAmountValid: Boolean = false,
    val currentBalance: Double = 0.0,
    val cardBalance: CardBalance = CardBalance(0.0),
    val isSwapAccounts: Boolean = false,
    val transferType: TransferType? = null,
) : MviBaseViewState
